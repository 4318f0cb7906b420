/*
 * Context with no elements: folding returns the initial value, lookups find nothing, removal does
 * nothing and adding another context returns that context. Other code tests for emptiness by
 * comparing with INSTANCE.
 */
package app.coroutine.context;

import callbacks.BinaryCallback;

import java.io.Serializable;

import signals.Checks;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final <R> R fold(R r, BinaryCallback<? super R, ? super Element, ? extends R> operation) {
        return r;
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        Checks.checkParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        // A constant hash is enough because the class holds no state.
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        Checks.checkParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Checks.checkParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
