/*
 * A registry event holding an event time and a CueGroup; invoking it calls the argument-free
 * onCues on the IapDialogFragment listener.
 */
package app.task;

import listeners.ListenerRegistry;
import text.CueGroup;

public final class StopProcessor implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final CueGroup helper;

    public StopProcessor(IapDialogFragment.EventTime callback, CueGroup helper) {
        this.callback = callback;
        this.helper = helper;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onCues();
    }
}
