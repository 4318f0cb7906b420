package functions;

import kotlin.jvm.functions.Function0;

/** A function without arguments (Kotlin's Function0). */
public interface Initializer<R> extends Function0<R> {
}
