/*
 * A registry event holding an event time and MediaMetadata; invoking it calls
 * onMediaMetadataChanged, without arguments, on the IapDialogFragment listener.
 */
package app.task;

import listeners.ListenerRegistry;
import media.MediaMetadata;

public final class ConfigUpdateTask implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final MediaMetadata config;

    public ConfigUpdateTask(IapDialogFragment.EventTime callback, MediaMetadata config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onMediaMetadataChanged();
    }
}
