/*
 * A registry event holding an event time and PlaybackParameters; invoking it calls
 * onPlaybackParametersChanged, without arguments, on the IapDialogFragment listener.
 */
package app.task;

import listeners.ListenerRegistry;
import media.PlaybackParameters;

public final class StopTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final PlaybackParameters entry;

    public StopTask(IapDialogFragment.EventTime callback, PlaybackParameters entry) {
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onPlaybackParametersChanged();
    }
}
