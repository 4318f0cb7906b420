/*
 * List row view that inflates video_item_view into itself and binds its icon and title children.
 * It holds the video and click listener that VideoItemViewModel stores and later reads back when
 * binding. Construction fails with the resource name of the first missing child view.
 */
package app.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import bindings.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemView extends ConstraintLayout {
    public OnClickListener clickListener;
    public final ItemBinding binding;
    public RecommendationVideo video;
    public VideoItemView(Context context, AttributeSet attrs){
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.video_item_view,this);
        // index follows which id is being looked up, so the exception names the first missing one.
        // For example, if R.id.install is absent, the message names install.
        int index = R.id.icon;
        final ShapeableImageView icon = (ShapeableImageView)ViewBinder.findChildView(this,R.id.icon);
        if(icon != null){
            index = R.id.install;
            // The install view must exist, but it is not kept in the binding.
            final TextView btn_install = (TextView)ViewBinder.findChildView(this,R.id.install);
            if(btn_install != null){
                index = R.id.title;
                final TextView title = (TextView)ViewBinder.findChildView(this,R.id.title);
                if(title != null){
                    this.binding = new ItemBinding(this,icon,title);
                    this.setBackgroundResource(R.drawable.ripple_rounded_background);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(index)));
    }
    public final OnClickListener getClickListener(){
        return this.clickListener;
    }
    public final RecommendationVideo getVideo(){
        final RecommendationVideo recommendationVideo = this.video;
        // Reading video before setVideo throws UninitializedPropertyAccessException.
        if(recommendationVideo == null){
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        return recommendationVideo;
    }
    public final void setClickListener(OnClickListener onClickListener){
        this.clickListener = onClickListener;
    }
    public final void setVideo(RecommendationVideo recommendationVideo){
        Intrinsics.checkNotNullParameter(recommendationVideo, "<set-?>");
        this.video = recommendationVideo;
    }
}
