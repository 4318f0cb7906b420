/*
 * Declares a nested listener interface that receives a Provider of T.
 */
package app.callback;

public interface DispatcherCallbacks<T> {
    interface DispatcherListener<T> {
        void onProvided(Provider<T> provider);
    }
}
