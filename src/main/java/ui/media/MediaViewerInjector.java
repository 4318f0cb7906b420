/*
 * Context-available callback that injects the owning activity's dependencies through its Hilt
 * component, at most once per activity.
 */
package ui.media;

import android.content.Context;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MediaViewerInjector implements OnContextAvailableListener {
    public final MediaViewerBaseActivity owner;
    public MediaViewerInjector(MediaViewerBaseActivity mediaViewerBaseActivity) {
        this.owner = mediaViewerBaseActivity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        MediaViewerBaseActivity mediaViewerBaseActivity = this.owner;
        if (mediaViewerBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting. The cast to MediaViewerActivity throws
        // ClassCastException for any other subclass of the base.
        mediaViewerBaseActivity.injected = true;
        ((MediaViewerInjectable) mediaViewerBaseActivity.generatedComponent()).inject((MediaViewerActivity) mediaViewerBaseActivity);
    }
}
