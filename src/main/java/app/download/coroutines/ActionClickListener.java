/*
 * Handles two unrelated button clicks, chosen by the integer kind given at construction. Kind 0
 * treats the target as the downloaded-videos fragment and, only when its current UI state holds at
 * least one media, opens a confirmation dialog whose action is a RefreshAction. Every other kind
 * treats the target as the menu activity and opens the information bottom sheet at its IMMUNITY
 * section.
 */
package app.download.coroutines;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import java.util.Collection;

import app.menu.InformationBottomSheet;
import app.signals.Checks;

/**
 * One class serves both buttons so that each caller only picks a kind. The target's runtime type
 * must match that kind, or the casts below throw ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Any kind other than 0 lands here and returns, so only kind 0 falls through to the
            // code after the switch.
            default: {
                InformationBottomSheet.Launcher launcher;
                FragmentActivity menuActivity = (MenuActivity)this.target;
                Checks.checkNotNullParameter((Object)menuActivity, (String)"this$0");
                launcher = InformationBottomSheet.launcher;
                InformationBottomSheet.InformationSection informationSection = InformationBottomSheet.InformationSection.IMMUNITY;
                FragmentManager fragmentManager = menuActivity.getSupportFragmentManager();
                Checks.checkNotNullExpressionValue((Object)fragmentManager, (String)"supportFragmentManager");
                launcher.show(informationSection, fragmentManager);
                return;
            }
            case 0: 
        }
        DownloadedVideosFragment downloadedVideosFragment = (DownloadedVideosFragment)this.target;
        Checks.checkNotNullParameter((Object)downloadedVideosFragment, (String)"this$0");
        // Reads the latest state value held by the view model at the moment of the click, not a
        // cached copy.
        Collection medias = ((DownloadedMediasUiState)downloadedVideosFragment.getViewModel().getState().getValue()).medias;
        // n is a flag for "nothing to delete". It stays 1 for a null or empty collection, so a
        // click on an empty list does nothing. For a list of 3 medias it becomes 0 and the dialog
        // opens.
        int n = 1;
        if (medias != null && !medias.isEmpty()) {
            n = 0;
        }
        if (n != 0) {
            return;
        }
        new ConfirmDeleteMediasDialog(downloadedVideosFragment.requireContext(), new RefreshAction(downloadedVideosFragment)).show();
    }
}
