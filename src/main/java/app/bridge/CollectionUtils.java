package app.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers (kotlin.collections.CollectionsKt). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The failure of an indexed loop whose int index overflowed. */
    public static void throwIndexOverflow() {
        // Always throws, so code after the call never runs.
        CollectionsKt.throwIndexOverflow();
    }
}
