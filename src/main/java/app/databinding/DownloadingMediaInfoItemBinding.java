/*
 * Holds the row's views so they can be reached by field rather than looked up again. The
 * constructor stores its arguments unchecked and in parameter order, so a null argument fails only
 * where that field is first used.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

/** The views of layout downloading_media_info_item_view (the download_url view is read as linkText), as the code reads them. */
public final class DownloadingMediaInfoItemBinding {
    public final View root;
    public final ImageView close;
    public final View divider;
    public final TextView linkText;
    public final TextView errorInfo;
    public final TextView labelProgressBar;
    public final ProgressBar progressBar;
    public final AppCompatTextView reportButton;
    public final AppCompatTextView retryButton;

    /**
     * linkText, errorInfo and labelProgressBar are all TextViews, and the two buttons share a
     * type, so swapping arguments within either group compiles without complaint and only shows up
     * on screen.
     */
    public DownloadingMediaInfoItemBinding(View root, ImageView close, View divider, TextView linkText, TextView errorInfo, TextView labelProgressBar, ProgressBar progressBar, AppCompatTextView reportButton, AppCompatTextView retryButton) {
        this.root = root;
        this.close = close;
        this.divider = divider;
        this.linkText = linkText;
        this.errorInfo = errorInfo;
        this.labelProgressBar = labelProgressBar;
        this.progressBar = progressBar;
        this.reportButton = reportButton;
        this.retryButton = retryButton;
    }
}
