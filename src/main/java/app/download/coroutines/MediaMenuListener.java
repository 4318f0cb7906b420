/*
 * Handles item clicks in the popup menu shown for one downloaded media. The delete item opens a
 * confirmation dialog with a DeleteMediaAction for this media. The play item opens
 * MediaViewerActivity the same way a click on a list item does. The share item shares the media's
 * files, limited by the link-share app list from remote config, then logs a Firebase Analytics
 * event. Any other item id does nothing. Every branch returns true, marking the click as handled.
 */
package app.download.coroutines;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.ui.BaseConfirmDialog;
import app.ui.IntentHelper;
import app.signals.Checks;

public final class MediaMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadedVideosFragment fragment;
    public final Media media;

    public MediaMenuListener(DownloadedVideosFragment downloadedVideosFragment, Media media) {
        this.fragment = downloadedVideosFragment;
        this.media = media;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity;
        DownloadedVideosFragment downloadedVideosFragment = this.fragment;
        Media media = this.media;
        Checks.checkNotNullParameter((Object)downloadedVideosFragment, (String)"this$0");
        Checks.checkNotNullParameter((Object)media, (String)"$media");
        int n = menuItem.getItemId();
        // The nested ifs check delete first, then play, then share, so each id reaches exactly one
        // branch.
        if (n != R.id.delete) {
            if (n != R.id.play) {
                if (n == R.id.share) {
                    // getContext is used instead of requireContext, so a detached fragment skips
                    // sharing silently instead of throwing.
                    Context context = downloadedVideosFragment.getContext();
                    if (context != null) {
                        List<String> mediaPaths = media.getMediaPaths();
                        // The share target list comes from the view model's remote config data
                        // source at click time.
                        IntentHelper.shareFiles(context, mediaPaths == null ? Collections.emptyList() : mediaPaths, downloadedVideosFragment.getViewModel().getRemoteConfigDataSource().getLinkShareApps());
                    }
                    // Firebase.analytics.logEvent, which the build had inlined.
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("click_share_video_downloaded", null);
                }
            } else {
                MediaViewerActivity.Companion companion2 = MediaViewerActivity.Companion;
                mainActivity = (MainActivity)downloadedVideosFragment.requireActivity();
                ActivityResultLauncher<Intent> activityResultLauncher = mainActivity.activityResultLauncher;
                Context context = downloadedVideosFragment.requireContext();
                List<String> mediaPaths = media.getMediaPaths();
                // A null path list becomes an empty list before the viewer starts.
                companion2.start(activityResultLauncher, context, mediaPaths == null ? Collections.emptyList() : mediaPaths);
            }
        } else {
            // The dialog gets title, message, confirm and cancel string resources plus the
            // DeleteMediaAction, which deletes this one media.
            BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(downloadedVideosFragment.requireContext(), R.string.dialog_delete_video_title, R.string.confirm_delete_medias_dialog_message, R.string.cw_delete, R.string.cw_cancel, new DeleteMediaAction(downloadedVideosFragment, media), null, 1920);
            baseConfirmDialog.show();
        }
        // Returning true consumes the click, including for ids that match no branch.
        return true;
    }
}
