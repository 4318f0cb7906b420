package functions;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1). */
public interface ValueCallback<P, R> extends Function1<P, R> {
}
