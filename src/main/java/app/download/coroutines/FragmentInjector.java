/*
 * Defines the contract the generated Hilt component is cast to so that it can inject
 * DownloadedVideosFragment.
 */
package app.download.coroutines;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

public interface FragmentInjector {
    public void inject(DownloadedVideosFragment fragment);
}
