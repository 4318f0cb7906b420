/*
 * Receives click callbacks from the downloaded-media Epoxy list for one DownloadedVideosFragment.
 * A click on an item opens MediaViewerActivity with that media's file paths. A click on an item's
 * menu button delegates to the fragment's popup-menu helper with the clicked view and the media.
 */
package app.download.coroutines;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import java.util.Collections;
import java.util.List;

import app.signals.Checks;

public final class MediaCallbacks implements DownloadedMediasEpoxyController.Callbacks {
    public final DownloadedVideosFragment fragment;

    public MediaCallbacks(DownloadedVideosFragment downloadedVideosFragment) {
        this.fragment = downloadedVideosFragment;
    }

    @Override
    public final void onMediaClick(Media media) {
        Checks.checkNotNullParameter((Object)media, (String)"media");
        MediaViewerActivity.Companion companion = MediaViewerActivity.Companion;
        DownloadedVideosFragment downloadedVideosFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is detached. The cast
        // also requires the host to be MainActivity, whose activityResultLauncher starts the
        // viewer.
        MainActivity mainActivity = (MainActivity)downloadedVideosFragment.requireActivity();
        ActivityResultLauncher<Intent> activityResultLauncher = mainActivity.activityResultLauncher;
        Context context = this.fragment.requireContext();
        List<String> mediaPaths = media.getMediaPaths();
        // A null path list becomes an empty list, so the viewer always receives a non-null list.
        companion.start(activityResultLauncher, context, mediaPaths == null ? Collections.emptyList() : mediaPaths);
    }

    @Override
    public final void onMediaMenuClick(View view, Media media) {
        Checks.checkNotNullParameter((Object)view, (String)"clickedView");
        Checks.checkNotNullParameter((Object)media, (String)"media");
        // The clicked view is passed along as the anchor for the popup menu.
        DownloadedVideosFragment.showMediaPopupMenu(this.fragment, view, media);
    }
}
