/*
 * A context is a collection of elements indexed by key: get looks one up, minusKey removes one,
 * fold walks the elements with an accumulator and plus merges another context in. An Element is
 * itself a context that holds only itself, and ElementDefaults supplies that single-element
 * behaviour.
 */
package app.coroutine.context;

import callbacks.BinaryCallback;

import signals.Checks;

public interface CoroutineContext {

    public interface Element extends CoroutineContext {

        public final class ElementDefaults {
            public static <E extends Element> E getElement(Element element, Key<E> key) {
                Checks.checkParameter(key, "key");
                // The match is by key equality, so on a mismatch null is returned without the
                // cast.
                if (Checks.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static CoroutineContext removeKey(Element element, Key<?> key) {
                Checks.checkParameter(key, "key");
                return Checks.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plusContext(Element element, CoroutineContext coroutineContext) {
                Checks.checkParameter(coroutineContext, "context");
                // Adding the empty context returns this element unchanged; otherwise the other
                // context is folded with this element as the starting accumulator, so each of its
                // elements is merged in after it.
                return coroutineContext == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext) coroutineContext.fold(element, ContextFolder.INSTANCE);
            }
        }

        @Override // app.coroutine.context.CoroutineContext
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }

    <R> R fold(R r, BinaryCallback<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
