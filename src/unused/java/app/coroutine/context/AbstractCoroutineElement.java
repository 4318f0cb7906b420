/*
 * Base class for an element that is its own single-entry context, identified by the key given at
 * construction. Folding applies the operation once to this element, and lookup and removal match
 * only that key. Combining with another context goes through the shared element defaults, which
 * fold the other context onto this one.
 */
package app.coroutine.context;

import callbacks.BinaryCallback;

import signals.Checks;

public abstract class AbstractCoroutineElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    public AbstractCoroutineElement(CoroutineContext.Key<?> key) {
        Checks.checkParameter(key, "key");
        this.key = key;
    }

    @Override // app.coroutine.context.CoroutineContext
    public <R> R fold(R r, BinaryCallback<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Checks.checkParameter(operation, "operation");
        return operation.invoke(r, this);
    }

    @Override // app.coroutine.context.CoroutineContext.Element, app.coroutine.context.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.ElementDefaults.getElement(this, key);
    }

    @Override // app.coroutine.context.CoroutineContext.Element
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override // app.coroutine.context.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.ElementDefaults.removeKey(this, key);
    }

    @Override // app.coroutine.context.CoroutineContext
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.ElementDefaults.plusContext(this, context);
    }
}
