/*
 * Holds the root view of the download-or-upgrade dialog and its two option rows, each set once by
 * the constructor.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

/** View binding of dialog_fragment_download_or_upgrade. */
public final class DownloadOrUpgradeBinding {
    public final View root;
    public final LinearLayout downloadVideoAndViewAds;
    public final LinearLayout upgradePro;

    public DownloadOrUpgradeBinding(View root, LinearLayout rootLayout, LinearLayout downloadVideoAndViewAds, LinearLayout upgradePro) {
        this.root = root;
        this.downloadVideoAndViewAds = downloadVideoAndViewAds;
        this.upgradePro = upgradePro;
    }
}
