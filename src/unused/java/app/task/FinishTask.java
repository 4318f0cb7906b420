/*
 * A registry event holding an event time and DecoderCounters; invoking it calls onAudioDisabled
 * and then onRendererDisabled on the IapDialogFragment listener.
 */
package app.task;

import decoder.DecoderCounters;
import listeners.ListenerRegistry;

public final class FinishTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final DecoderCounters listener;

    public FinishTask(IapDialogFragment.EventTime callback, DecoderCounters listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object obj) {
        IapDialogFragment target = (IapDialogFragment) obj;
        target.onAudioDisabled();
        target.onRendererDisabled();
    }
}
