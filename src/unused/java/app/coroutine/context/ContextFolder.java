/*
 * Stateless fold step used when a context is added to an element: given the accumulated context
 * and the next element, it drops any entry with the same key and keeps a continuation interceptor,
 * if one is present, as the last argument of the outer combined context.
 */
package app.coroutine.context;

import callbacks.BinaryCallback;

import functions.LazyBase;

import signals.Checks;

public final class ContextFolder extends LazyBase implements BinaryCallback {
    public static final ContextFolder INSTANCE = new ContextFolder();

    public ContextFolder() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        Checks.checkParameter(coroutineContext, "acc");
        Checks.checkParameter(element, "element");
        // Removing the element's key first makes a later element replace an earlier one with the
        // same key instead of appearing twice.
        CoroutineContext contextMinusKey = coroutineContext.minusKey(element.getKey());
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        // If nothing else is left, the element alone is the result; e.g. folding an element into a
        // context that held only its own key returns just that element.
        if (contextMinusKey != emptyCoroutineContext) {
            ContinuationInterceptor.InterceptorKey interceptorKey = ContinuationInterceptor.InterceptorKey.INSTANCE;
            ContinuationInterceptor continuationInterceptor = contextMinusKey.get(interceptorKey);
            if (continuationInterceptor == null) {
                return new CombinedContext(contextMinusKey, element);
            }
            // The interceptor is taken out and reattached after the new element; if it was the
            // only other entry, the result is the element plus the interceptor.
            CoroutineContext contextMinusKey2 = contextMinusKey.minusKey(interceptorKey);
            if (contextMinusKey2 == emptyCoroutineContext) {
                return new CombinedContext(element, continuationInterceptor);
            }
            return new CombinedContext(new CombinedContext(contextMinusKey2, element), continuationInterceptor);
        }
        return element;
    }
}
