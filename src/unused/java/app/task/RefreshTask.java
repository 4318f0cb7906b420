/*
 * A registry event holding an event time and Metadata; invoking it calls the argument-free
 * onMetadata on the IapDialogFragment listener.
 */
package app.task;

import listeners.ListenerRegistry;
import media.Metadata;

public final class RefreshTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final Metadata result;

    public RefreshTask(IapDialogFragment.EventTime callback, Metadata result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onMetadata();
    }
}
