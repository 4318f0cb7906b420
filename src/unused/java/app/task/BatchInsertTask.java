/*
 * Serves two roles over its two untyped fields. As a registry event it calls onLoadCanceled on an
 * IapDialogFragment listener. As a guarded critical section it records the items as successful in
 * the Uploader's event store.
 */
package app.task;

import listeners.ListenerRegistry;
import sync.SyncGuard;
import upload.Uploader;

public final class BatchInsertTask implements ListenerRegistry.Event, SyncGuard.CriticalSection {

    public final Object builder;
    public final Object items;

    public BatchInsertTask(Object builder, Object items) {
        this.builder = builder;
        this.items = items;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onLoadCanceled();
    }

    @Override
    public final Object execute() {
        // builder must be an Uploader and items an Iterable, or these casts throw.
        Uploader task = (Uploader) builder;
        Iterable records = (Iterable) items;
        task.eventStore.recordSuccess(records);
        return null;
    }
}
