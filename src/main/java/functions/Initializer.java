package functions;

import kotlin.jvm.functions.Function0;

/** A function without arguments (Kotlin's Function0), as the decompiled lambdas implement it. */
public interface Initializer<R> extends Function0<R> {
}
