package lang;

import kotlin.Lazy;

/** A lazily computed value (Kotlin's Lazy) under the name the decompiled code uses. */
public interface LazyValue<T> extends Lazy<T> {
}
