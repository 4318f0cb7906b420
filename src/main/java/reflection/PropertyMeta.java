package reflection;

import kotlin.reflect.KProperty;

/** A delegated property's reference (Kotlin's KProperty) under the name the decompiled delegates use. */
public interface PropertyMeta<V> extends KProperty<V> {
}
