/*
 * A static helper that gives Java code the KClass for a Java class, through Kotlin's Reflection.
 */
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references (Reflection.getOrCreateKotlinClass). */
public final class Reflect {
    private Reflect() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
