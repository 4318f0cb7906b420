package app.bridge;

import kotlin.ResultKt;

/** Kotlin runtime helpers as the compiled coroutine code calls them. */
public final class Booleans {
    private Booleans() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** The failed result of a runCatching block. */
    public static Object logException(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }

    /** Rethrows the failure that a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
