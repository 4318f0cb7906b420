/*
 * Holds the downloading row's views: a progress bar and its title, the downloaded-item count text,
 * pause and cancel buttons, and a divider view. The constructor stores them as given and does no
 * lookups.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of layout media_downloading_action_item_view, as the code reads them. */
public final class MediaDownloadingActionItemBinding {
    public final View root;
    public final TextView cancelButton;
    /**
     * As a ProgressBar, it has the platform clamp values set on it to the bar's range.
     */
    public final ProgressBar downloadProgress;
    public final TextView downloadProgressTitle;
    public final View downloadingButtonDivider;
    public final TextView numberDownloadedItem;
    public final TextView pauseButton;

    public MediaDownloadingActionItemBinding(View root, TextView cancelButton, ProgressBar downloadProgress, TextView downloadProgressTitle, View downloadingButtonDivider, TextView numberDownloadedItem, TextView pauseButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.downloadProgress = downloadProgress;
        this.downloadProgressTitle = downloadProgressTitle;
        this.downloadingButtonDivider = downloadingButtonDivider;
        this.numberDownloadedItem = numberDownloadedItem;
        this.pauseButton = pauseButton;
    }
}
