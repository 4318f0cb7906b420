package reflection;

import kotlin.reflect.KProperty;

/** A delegated property's reference (Kotlin's KProperty). */
public interface PropertyMeta<V> extends KProperty<V> {
}
