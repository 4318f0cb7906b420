package app.signals;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the one-letter names that some decompiled files call. */
public final class yx0 {
    private yx0() {
    }

    public static void m(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void v(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
