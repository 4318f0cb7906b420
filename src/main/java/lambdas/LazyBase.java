package lambdas;

import kotlin.jvm.internal.Lambda;

/** A compiled Kotlin lambda: Kotlin's Lambda base class. */
public abstract class LazyBase<R> extends Lambda<R> {
    /**
     * arity is the lambda's parameter count, e.g. 0 for a no-argument lambda.
     */
    public LazyBase(int arity) {
        super(arity);
    }
}
