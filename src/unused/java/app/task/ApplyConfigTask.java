/*
 * A listener-registry event that hands the stored Tracks to onTracksChanged on the listener it is
 * invoked with, which must be an IapDialogFragment or the cast throws.
 */
package app.task;

import listeners.ListenerRegistry;
import media.Tracks;

public final class ApplyConfigTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final Tracks item;

    public ApplyConfigTask(IapDialogFragment.EventTime callback, Tracks item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void invoke(Object obj) {
        Tracks value = item;
        ((IapDialogFragment) obj).onTracksChanged(value);
    }
}
