/*
 * Compound view showing a platform icon and name. The constructor inflates media_source_view into
 * itself and binds its icon and text children, and setMediaSource fills them for one MediaSource.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import com.video.downloader.snapx.databinding.MediaSourceViewBinding;

import com.video.downloader.snapx.domain.model.MediaSource;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceView extends ConstraintLayout {
    public final MediaSourceViewBinding binding;

    public MediaSourceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.media_source_view, this);
        // i holds the id currently being looked up, so if a child is missing the exception below
        // names the first one not found, checking icon before text.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            i = R.id.text;
            TextView textView = (TextView) ViewBinder.findChildViewById(this, R.id.text);
            if (textView != null) {
                // The background is set only once both children are found; a missing child skips
                // this and throws.
                this.binding = new MediaSourceViewBinding(this, imageView, textView);
                setBackgroundResource(R.drawable.mediasource_view_background);
                return;
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setMediaSource(MediaSource mediaSource) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        // The branches key on ordinal, so they follow the declaration order of MediaSource: 0 uses
        // the tiktok icon and string, 1 instagram, 2 facebook, 3 twitter. Reordering that enum
        // changes which pair each constant gets.
        int ordinal = mediaSource.ordinal();
        TextView textView;
        int i;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any ordinal above 3 returns early and leaves the current icon and text
                        // unchanged.
                        return;
                    }
                    ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_twitter);
                    textView = (TextView) this.binding.text;
                    i = R.string.twitter;
                } else {
                    ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_facebook);
                    textView = (TextView) this.binding.text;
                    i = R.string.facebook;
                }
            } else {
                ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_instagram);
                textView = (TextView) this.binding.text;
                i = R.string.instagram;
            }
        } else {
            ((ImageView) this.binding.icon).setImageResource(R.drawable.ic_tiktok);
            textView = (TextView) this.binding.text;
            i = R.string.tiktok;
        }
        // Each branch assigns textView and i, so the text is set once, after the icon.
        textView.setText(i);
    }

}
