/*
 * A registry event that calls onSurfaceSizeChanged on the IapDialogFragment listener it is invoked
 * with; it also serves as a PlaybackSession.Listener.
 */
package app.task;

import listeners.ListenerRegistry;
import playback.PlaybackSession;

public final class CloseTask implements ListenerRegistry.Event, PlaybackSession.Listener {

    public final Object target;

    public CloseTask(Object target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onSurfaceSizeChanged();
    }
}
