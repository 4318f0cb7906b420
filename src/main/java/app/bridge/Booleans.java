package app.bridge;

import kotlin.ResultKt;

/** Kotlin runtime helpers as the compiled coroutine code calls them. */
public final class Booleans {
    private Booleans() {
    }

    /** Rethrows the failure that a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
