/*
 * Component type that the Hilt activity component is cast to for injecting MediaViewerActivity.
 */
package ui.media;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

public interface MediaViewerInjectable {
    void inject(MediaViewerActivity mediaViewerActivity);
}
