/*
 * Adapts a Kotlin Lazy to the project's LazyValue interface, so Java code can create and read
 * lazily made values.
 */
package bridge;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import lang.LazyValue;

/** Kotlin's lazy { }: the value is made once, on first use. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> LazyValue<T> createLazy(Function0<? extends T> initializer) {
        // LazyKt.lazy with no mode argument uses the synchronized mode, so concurrent first reads
        // run the initializer once.
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                // Reports whether the value has been made, without making it.
                return lazy.isInitialized();
            }
        };
    }
}
