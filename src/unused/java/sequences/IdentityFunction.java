/*
 * Shared callback that returns its argument unchanged; flatten uses it as the transformer for
 * inputs that are not a MapSequence.
 */
package sequences;

import functions.ValueCallback;

import lambdas.LazyBase;

public final class IdentityFunction extends LazyBase<Object> implements ValueCallback<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
