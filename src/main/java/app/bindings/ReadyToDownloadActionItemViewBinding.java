/*
 * Holds the action row's views so code can reach them by field. The constructor stores its
 * arguments as given, without checks, so the caller must pass them in parameter order.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

/** The views of layout ready_to_download_action_item_view, as the code reads them. */
public final class ReadyToDownloadActionItemViewBinding {
    public final View root;
    public final LinearLayout downloadAndUpgradeAction;
    public final TextView downloadOtherVideoButton;
    public final LinearLayout downloadVideoAndViewAds;
    public final TextView downloadVideoButton;
    public final Space extraSpace;
    public final LinearLayout upgradePro;

    /**
     * Three arguments are LinearLayouts and two are TextViews, so mixing up the order within
     * either type compiles and only shows up at run time.
     */
    public ReadyToDownloadActionItemViewBinding(View root, LinearLayout downloadAndUpgradeAction, TextView downloadOtherVideoButton, LinearLayout downloadVideoAndViewAds, TextView downloadVideoButton, Space extraSpace, LinearLayout upgradePro) {
        this.root = root;
        this.downloadAndUpgradeAction = downloadAndUpgradeAction;
        this.downloadOtherVideoButton = downloadOtherVideoButton;
        this.downloadVideoAndViewAds = downloadVideoAndViewAds;
        this.downloadVideoButton = downloadVideoButton;
        this.extraSpace = extraSpace;
        this.upgradePro = upgradePro;
    }
}
