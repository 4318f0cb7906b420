/*
 * When the task it follows completes, removes the stored key's entry from the deduplicator's
 * requests under the deduplicator's own monitor. It returns that same task, so later continuations
 * see its result. As a registry event it calls onIsLoadingChanged.
 */
package app.task;

import listeners.ListenerRegistry;
import messaging.RequestDeduplicator;
import tasks.Continuation;
import tasks.Task;

public final class SessionRemover implements ListenerRegistry.Event, Continuation {

    public final Object store;
    public final Object key;

    public SessionRemover(Object store, Object key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object then(Task task) {
        RequestDeduplicator service = (RequestDeduplicator) store;
        String sessionKey = (String) key;
        synchronized (service) {
            service.requests.remove(sessionKey);
        }
        return task;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onIsLoadingChanged();
    }
}
