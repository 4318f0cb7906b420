/*
 * Context element that can wrap a continuation and later release the wrapped one, stored in a
 * context under the single InterceptorKey instance.
 */
package app.coroutine.context;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    // Always 0; reading it makes sure this interface is initialized.
    int CLASS_LOADED = classLoaded();

    static int classLoaded() {
        return 0;
    }

    public static final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
        /**
         * ContextFolder looks up and removes interceptors with this one shared key.
         */
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }

    void releaseInterceptedContinuation(Continuation<?> continuation);

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);
}
