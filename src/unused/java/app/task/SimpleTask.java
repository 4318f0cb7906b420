/*
 * A registry event holding an event time, a MediaItem and a mode; invoking it calls
 * onMediaItemTransition on the IapDialogFragment listener, passing none of these values.
 */
package app.task;

import listeners.ListenerRegistry;
import media.MediaItem;

public final class SimpleTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final MediaItem request;
    public final int mode;

    public SimpleTask(IapDialogFragment.EventTime callback, MediaItem request, int mode) {
        this.callback = callback;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onMediaItemTransition();
    }
}
