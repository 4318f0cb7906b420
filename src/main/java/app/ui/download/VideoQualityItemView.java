/*
 * Row view for one video-quality option. It inflates its layout, binds the download button and the
 * quality text, and stores a VideoQualityItem and a click listener for whatever code fills it.
 * This class only stores those values; none of its code writes them onto the widgets. The item
 * must be set before it is read, while the listener may stay null.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.bridge.ViewBinder;
import kotlin.jvm.internal.Intrinsics;
import app.signals.VideoQualityItemBinding;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

public final class VideoQualityItemView extends ConstraintLayout {
    /**
     * Assigned only after both children are found, so a constructed view always has a complete
     * binding.
     */
    public final VideoQualityItemBinding binding;
    public OnClickListener downloadButtonClickListener;
    public VideoQualityItem videoQualityItem;

    public VideoQualityItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.video_quality_item_view, this);
        // i is moved to each ID before its lookup; e.g. if quality is absent, i holds R.id.quality
        // when the exception is built.
        int i = R.id.download_button;
        TextView textView = (TextView) ViewBinder.findChildView(this, R.id.download_button);
        if (textView != null) {
            i = R.id.quality;
            TextView textView2 = (TextView) ViewBinder.findChildView(this, R.id.quality);
            if (textView2 != null) {
                this.binding = new VideoQualityItemBinding(this, textView, textView2);
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final OnClickListener getDownloadButtonClickListener() {
        return this.downloadButtonClickListener;
    }

    public final VideoQualityItem getVideoQualityItem() {
        VideoQualityItem videoQualityItem2 = this.videoQualityItem;
        if (videoQualityItem2 != null) {
            return videoQualityItem2;
        }
        // Reports the unset property; throw null ends the method if that call returns, so the
        // getter never returns null.
        Intrinsics.throwUninitializedPropertyAccessException("videoQualityItem");
        throw null;
    }

    public final void setDownloadButtonClickListener(OnClickListener onClickListener) {
        this.downloadButtonClickListener = onClickListener;
    }

    public final void setVideoQualityItem(VideoQualityItem videoQualityItem2) {
        // Null is rejected up front, so after any successful call the getter returns a value.
        Intrinsics.checkNotNullParameter(videoQualityItem2, "<set-?>");
        this.videoQualityItem = videoQualityItem2;
    }
}
