/*
 * Holds the widgets for a row about a download in progress, together with state supplied from
 * outside: a media item state and three click listeners. The constructor inflates the layout and
 * resolves nine children one after another, stopping with an exception at the first one that is
 * missing. The fields and setters only store values, and no code in this class applies them to the
 * widgets. The media item state must be set before it is read, while the listeners may stay null.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.bridge.ViewBinder;
import app.databinding.DownloadingMediaInfoItemBinding;
import app.home.MediaItemUiState;

import app.signals.Checks;

public final class DownloadingMediaInfoItemView extends ConstraintLayout {
    /**
     * Assigned only after all nine lookups succeed, so a constructed view never has a partial
     * binding.
     */
    public final DownloadingMediaInfoItemBinding binding;
    public OnClickListener closeClickListener;
    /**
     * Starts as null; the getter throws instead of returning null until setMediaItemUiState has
     * run.
     */
    public MediaItemUiState mediaItemUiState;
    public OnClickListener reportClickListener;
    public OnClickListener retryClickListener;

    public DownloadingMediaInfoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root attaches the layout's children, so the lookups below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.downloading_media_info_item_view, this);
        // i tracks the ID being looked up; e.g. if error_info is absent, the earlier lookups
        // succeed, i holds R.id.error_info, and the message names that ID.
        int i = R.id.close;
        ImageView imageView = (ImageView) ViewBinder.findChildView(this, R.id.close);
        if (imageView != null) {
            i = R.id.divider;
            // Kept as a plain View, so any view type can serve as the divider.
            View findChildView = ViewBinder.findChildView(this, R.id.divider);
            if (findChildView != null) {
                i = R.id.download_url;
                TextView textView = (TextView) ViewBinder.findChildView(this, R.id.download_url);
                if (textView != null) {
                    i = R.id.error_info;
                    TextView textView2 = (TextView) ViewBinder.findChildView(this, R.id.error_info);
                    if (textView2 != null) {
                        i = R.id.label_progress_bar;
                        TextView textView3 = (TextView) ViewBinder.findChildView(this, R.id.label_progress_bar);
                        if (textView3 != null) {
                            i = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildView(this, R.id.progress_bar);
                            if (progressBar != null) {
                                i = R.id.progress_bar_layout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildView(this, R.id.progress_bar_layout);
                                if (constraintLayout != null) {
                                    i = R.id.report_button;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildView(this, R.id.report_button);
                                    if (appCompatTextView != null) {
                                        i = R.id.retry_button;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBinder.findChildView(this, R.id.retry_button);
                                        if (appCompatTextView2 != null) {
                                            this.binding = new DownloadingMediaInfoItemBinding(this, imageView, findChildView, textView, textView2, textView3, progressBar, appCompatTextView, appCompatTextView2);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested checks to this point; getResourceName makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final OnClickListener getCloseClickListener() {
        return this.closeClickListener;
    }

    public final MediaItemUiState getMediaItemUiState() {
        // A local copy lets one read of the field be both tested and returned.
        MediaItemUiState mediaItemUiState2 = this.mediaItemUiState;
        if (mediaItemUiState2 != null) {
            return mediaItemUiState2;
        }
        // Checks reports the unset property, and throw null ends the method if that call returns,
        // so the getter never returns null.
        Checks.throwUninitializedPropertyAccessException("mediaItemUiState");
        throw null;
    }

    public final OnClickListener getReportClickListener() {
        return this.reportClickListener;
    }

    public final OnClickListener getRetryClickListener() {
        return this.retryClickListener;
    }

    /**
     * Listener setters accept null, and a null simply leaves no handler stored.
     */
    public final void setCloseClickListener(OnClickListener onClickListener) {
        this.closeClickListener = onClickListener;
    }

    public final void setMediaItemUiState(MediaItemUiState mediaItemUiState2) {
        // Null is rejected up front, so after any successful call the getter returns a value.
        Checks.checkNotNullParameter(mediaItemUiState2, "<set-?>");
        this.mediaItemUiState = mediaItemUiState2;
    }

    public final void setReportClickListener(OnClickListener onClickListener) {
        this.reportClickListener = onClickListener;
    }

    public final void setRetryClickListener(OnClickListener onClickListener) {
        this.retryClickListener = onClickListener;
    }
}
