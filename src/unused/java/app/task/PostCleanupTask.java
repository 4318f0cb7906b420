/*
 * A registry event for an audio decoder. When invoked it calls onAudioDecoderInitialized,
 * onAudioDecoderReady and then the general onDecoderInitialized on the IapDialogFragment listener,
 * in that order. The stored name and times are not passed to these calls.
 */
package app.task;

import listeners.ListenerRegistry;

public final class PostCleanupTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final String name;
    public final long startMs;
    public final long endMs;

    public PostCleanupTask(IapDialogFragment.EventTime callback, String name, long startMs, long endMs) {
        this.callback = callback;
        this.name = name;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void invoke(Object obj) {
        IapDialogFragment target = (IapDialogFragment) obj;
        target.onAudioDecoderInitialized();
        target.onAudioDecoderReady();
        target.onDecoderInitialized();
    }
}
