/*
 * A registry event for a video decoder. When invoked it calls onVideoDecoderInitialized,
 * onVideoDecoderReady and then the general onDecoderInitialized on the IapDialogFragment listener,
 * in that order.
 */
package app.task;

import listeners.ListenerRegistry;

public final class FinalizeTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final String name;
    public final long startMs;
    public final long endMs;

    public FinalizeTask(IapDialogFragment.EventTime callback, String name, long startMs, long endMs) {
        this.callback = callback;
        this.name = name;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void invoke(Object obj) {
        // The stored name and start and end times are held by the object only; these calls take no
        // arguments.
        IapDialogFragment target = (IapDialogFragment) obj;
        target.onVideoDecoderInitialized();
        target.onVideoDecoderReady();
        target.onDecoderInitialized();
    }
}
