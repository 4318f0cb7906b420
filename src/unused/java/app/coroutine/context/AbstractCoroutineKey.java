/*
 * Key for an element subtype E built on a given base key, holding a transform from a generic
 * element to E.
 */
package app.coroutine.context;

import callbacks.ValueCallback;

import signals.Checks;

public abstract class AbstractCoroutineKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final ValueCallback<CoroutineContext.Element, E> transform;
    public final CoroutineContext.Key<?> topmostKey;

    public AbstractCoroutineKey(CoroutineContext.Key<B> key, ValueCallback<? super CoroutineContext.Element, ? extends E> transform) {
        Checks.checkParameter(key, "baseKey");
        this.transform = (ValueCallback<CoroutineContext.Element, E>) (ValueCallback) transform;
        // Chains of derived keys collapse, so a key built on another derived key records that
        // key's topmost key, not the intermediate one.
        this.topmostKey = key instanceof AbstractCoroutineKey ? ((AbstractCoroutineKey) key).topmostKey : key;
    }
}
