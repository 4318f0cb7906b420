package lang;

import kotlin.Lazy;

/** A lazily computed value (Kotlin's Lazy). */
public interface LazyValue<T> extends Lazy<T> {
}
