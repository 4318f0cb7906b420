/*
 * Inflates the downloaded-media row layout into a FrameLayout and collects its six required child
 * views into a DownloadedMediaInfoItemBinding. If any child is absent it fails at once and names
 * that view's resource. The public fields hold display values and click listeners set by the Epoxy
 * model. The setters here only store them, and DownloadedMediaInfoItemViewModel.handlePostBind
 * reads them back and renders them into the binding.
 */
package app.download.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.DownloadedMediaInfoItemBinding;
import app.bridge.ViewBinder;
import com.video.downloader.snapx.domain.model.MediaSource;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import app.signals.Checks;

public final class DownloadedMediaInfoItemView extends FrameLayout {
    /**
     * Assigned only when every required child view is found; otherwise the constructor throws.
     */
    public final DownloadedMediaInfoItemBinding binding;

    /**
     * Loaded with Glide into videoIcon during the model's post-bind.
     */
    public String mediaIconUrl;

    /**
     * Shown in the title view, with a fallback string when null or empty.
     */
    public String mediaTitle;

    /**
     * Shown in the authorName view with an @ prefix.
     */
    public String authorName;

    /**
     * Shown after the duration label.
     */
    public String duration;

    public MediaSource mediaSource;

    /**
     * Attached to iconMenu during the model's post-bind.
     */
    public View.OnClickListener menuClickListener;

    /**
     * Attached to the root layout during the model's post-bind.
     */
    public View.OnClickListener clickListener;

    public final String getAuthorName() {
        return this.authorName;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getMediaIconUrl() {
        return this.mediaIconUrl;
    }

    public final MediaSource getMediaSource() {
        return this.mediaSource;
    }

    public final String getMediaTitle() {
        return this.mediaTitle;
    }

    public final View.OnClickListener getMenuClickListener() {
        return this.menuClickListener;
    }

    /**
     * Setters only store the value; the child views change when the model's handlePostBind reads
     * it back.
     */
    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public final void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public final void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public final void setMenuClickListener(View.OnClickListener onClickListener) {
        this.menuClickListener = onClickListener;
    }

    public DownloadedMediaInfoItemView(Context context) {
        super(context, null);
        Checks.checkNotNullParameter(context, "context");
        // Inflating with this view as parent but attachToRoot false gives the layout its params
        // from this view; addView then attaches it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.downloaded_media_info_item_view, this, false);
        addView(inflate);
        // missingId is updated before each lookup, so the exception names the first absent child;
        // for example, a missing duration view reports the resource name of R.id.duration.
        int missingId = R.id.author_name;
        TextView authorNameView = (TextView) ViewBinder.findChildViewById(inflate, R.id.author_name);
        if (authorNameView != null) {
            // The root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            missingId = R.id.duration;
            TextView durationView = (TextView) ViewBinder.findChildViewById(inflate, R.id.duration);
            if (durationView != null) {
                missingId = R.id.icon_menu;
                ImageView iconMenuView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.icon_menu);
                if (iconMenuView != null) {
                    missingId = R.id.media_source;
                    MediaSourceView mediaSourceView = (MediaSourceView) ViewBinder.findChildViewById(inflate, R.id.media_source);
                    if (mediaSourceView != null) {
                        missingId = R.id.title;
                        TextView titleView = (TextView) ViewBinder.findChildViewById(inflate, R.id.title);
                        if (titleView != null) {
                            missingId = R.id.video_icon;
                            ShapeableImageView videoIconView = (ShapeableImageView) ViewBinder.findChildViewById(inflate, R.id.video_icon);
                            if (videoIconView != null) {
                                this.binding = new DownloadedMediaInfoItemBinding(authorNameView, constraintLayout, durationView, iconMenuView, mediaSourceView, titleView, videoIconView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
