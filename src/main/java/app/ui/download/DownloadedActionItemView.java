/*
 * Holds the widgets and state of the post-download action row. The constructor inflates the layout
 * into this ConstraintLayout and looks up four children, failing fast if any of them is missing.
 * The public fields are plain storage: DownloadedActionItemModel fills them through the setters
 * during bind and reads them back in handlePostBind to configure the widgets, and the setters here
 * change no widget directly.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.bridge.ViewBinder;
import app.databinding.DownloadedActionItemBinding;

public final class DownloadedActionItemView extends ConstraintLayout {
    /**
     * Assigned only after every child is found, so a constructed view always has a complete
     * binding.
     */
    public final DownloadedActionItemBinding binding;
    public boolean downloadOtherVideoButtonVisible;
    public OnClickListener downloadOtherVideoClickListener;
    public OnClickListener playButtonClickListener;
    public boolean reDownloadButtonVisible;
    public OnClickListener redownloadClickListener;
    public OnClickListener shareButtonClickListener;

    public DownloadedActionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root attaches the layout's views as children, and the lookups
        // below search those children.
        LayoutInflater.from(context).inflate(R.layout.downloaded_action_item_view, this);
        // i is moved to each ID before its lookup, so the exception names the first missing child;
        // e.g. a missing play_button leaves i at R.id.play_button.
        int i = R.id.download_other_video_button;
        TextView textView = (TextView) ViewBinder.findChildView(this, R.id.download_other_video_button);
        if (textView != null) {
            i = R.id.play_button;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildView(this, R.id.play_button);
            if (appCompatTextView != null) {
                i = R.id.redownload;
                TextView textView2 = (TextView) ViewBinder.findChildView(this, R.id.redownload);
                if (textView2 != null) {
                    i = R.id.share_button;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBinder.findChildView(this, R.id.share_button);
                    if (appCompatTextView2 != null) {
                        this.binding = new DownloadedActionItemBinding(this, textView, appCompatTextView, textView2, appCompatTextView2);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final OnClickListener getDownloadOtherVideoClickListener() {
        return this.downloadOtherVideoClickListener;
    }

    public final OnClickListener getPlayButtonClickListener() {
        return this.playButtonClickListener;
    }

    public final OnClickListener getRedownloadClickListener() {
        return this.redownloadClickListener;
    }

    public final OnClickListener getShareButtonClickListener() {
        return this.shareButtonClickListener;
    }

    /**
     * Setters only store values; the widgets change when the model's handlePostBind reads these
     * fields.
     */
    public final void setDownloadOtherVideoButtonVisible(boolean visible) {
        this.downloadOtherVideoButtonVisible = visible;
    }

    public final void setDownloadOtherVideoClickListener(OnClickListener onClickListener) {
        this.downloadOtherVideoClickListener = onClickListener;
    }

    public final void setPlayButtonClickListener(OnClickListener onClickListener) {
        this.playButtonClickListener = onClickListener;
    }

    public final void setReDownloadButtonVisible(boolean visible) {
        this.reDownloadButtonVisible = visible;
    }

    public final void setRedownloadClickListener(OnClickListener onClickListener) {
        this.redownloadClickListener = onClickListener;
    }

    public final void setShareButtonClickListener(OnClickListener onClickListener) {
        this.shareButtonClickListener = onClickListener;
    }
}
