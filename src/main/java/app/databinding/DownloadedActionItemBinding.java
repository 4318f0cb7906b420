/*
 * Keeps the downloaded row's action views so code can reach them by field. The constructor only
 * stores what it is given, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

/** The views of layout downloaded_action_item_view, as the code reads them. */
public final class DownloadedActionItemBinding {
    public final View root;
    public final TextView downloadOtherVideoButton;
    public final AppCompatTextView playButton;
    public final TextView redownload;
    public final AppCompatTextView shareButton;

    /**
     * playButton and shareButton share a type, as do the two TextViews, so swapping either pair
     * compiles and wires a click to the wrong view.
     */
    public DownloadedActionItemBinding(View root, TextView downloadOtherVideoButton, AppCompatTextView playButton, TextView redownload, AppCompatTextView shareButton) {
        this.root = root;
        this.downloadOtherVideoButton = downloadOtherVideoButton;
        this.playButton = playButton;
        this.redownload = redownload;
        this.shareButton = shareButton;
    }
}
