/*
 * Epoxy model for one recommended video row. The builder setters collect a video and a click
 * listener, buildView creates a VideoItemView in code, and bind pushes the values into it.
 * handlePostBind then fills in the title and the Glide thumbnail and attaches the listener. The
 * diffing bind overload re-sets only what changed since the previous model. equals and hashCode
 * compare the video but only whether a listener is present. A model without a video is rejected
 * when added to a controller.
 */
package app.recommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bridge.GlideRequestFactory;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemViewModel extends EpoxyModel implements GeneratedModel, VideoItemModelBuilder {
    /**
     * Bit 0 records that setVideo was called and is checked in addTo; bit 1 is not set anywhere
     * here.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public View.OnClickListener clickListener=null;
    public RecommendationVideo video;

    @Override
    public final void handlePostBind(Object obj, int i) {
        VideoItemView videoItemView = (VideoItemView) obj;
        // Throws if the model was changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);

        TextView textView = videoItemView.binding.label;
        String name = videoItemView.getVideo().getName();
        // A null name shows as an empty title.
        if(name==null)name = "";
        textView.setText(name);

        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(videoItemView.getContext()).load(videoItemView.getVideo().getThumbnail());
        Intrinsics.checkNotNullExpressionValue(request, "with(context)\n            .load(video.thumbnail)");
        Context context = videoItemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GlideRequestFactory.create(request,context).centerCrop().into(videoItemView.binding.image);
        // The listener goes on the whole row and is read back from the view, where bind stored it.
        videoItemView.setOnClickListener(videoItemView.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController nVar) {
        super.addTo(nVar);
        addWithDebugValidation(nVar);
        // The check runs after super.addTo, so a model without a video throws only after it has
        // already been added.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setVideo");
        }
    }

    @Override // com.airbnb.epoxy.s_2
    public final void bind(Object obj, EpoxyModel s_2Var) {
        VideoItemView videoItemView = (VideoItemView) obj;
        // With no previous VideoItemViewModel there is nothing to diff against, so both values are
        // set.
        if (!(s_2Var instanceof VideoItemViewModel)) {
            videoItemView.setVideo(this.video);
            videoItemView.setClickListener(this.clickListener);
            return;
        }
        VideoItemViewModel videoItemViewModel = (VideoItemViewModel) s_2Var;
        if (this.video != null ? !this.video.equals(videoItemViewModel.video) : videoItemViewModel.video != null) {
            videoItemView.setVideo(this.video);
        }
        // Only a change between null and non-null sets the listener again; swapping one non-null
        // listener for another is not re-applied, which matches equals.
        if ((this.clickListener == null) != (videoItemViewModel.clickListener == null)) {
            videoItemView.setClickListener(this.clickListener);
        }
    }

    @Override // com.airbnb.epoxy.s_2
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");

        VideoItemView videoItemView = new VideoItemView(context,null);
        // Rows fill the parent's width and wrap their content's height.
        videoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return videoItemView;
    }

    @Override // com.airbnb.epoxy.s_2
    public final String toString() {
        return "VideoItemViewModel_{video_RecommendationVideo=" + this.video + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final VideoItemModelBuilder setTitle(CharSequence charSequence) {
        // The title becomes the model id, so two items with the same title get the same id.
        id(charSequence);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VideoItemViewModel videoItemViewModel = (VideoItemViewModel) obj;
        Objects.requireNonNull(videoItemViewModel);
        if (this.video != null ? !this.video.equals(videoItemViewModel.video) : videoItemViewModel.video != null) {
            return false;
        }
        // Only whether a listener is present counts, so models that differ only in listener
        // instance are equal and are not rebound.
        return (this.clickListener == null ? 1 : 0) == ((videoItemViewModel.clickListener == null ? 1 : 0));
    }

    @Override
    public final VideoItemModelBuilder setVideo(RecommendationVideo video) {
        this.assignedFlags.set(0);
        // onMutation runs before the field changes so Epoxy can reject changes to a model that was
        // already added.
        onMutation();
        this.video = video;
        return this;
    }

    @Override
    public final int hashCode() {
        return ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.video != null ? this.video.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final void bind(Object obj) {
        VideoItemView videoItemView = (VideoItemView) obj;
        videoItemView.setVideo(this.video);
        videoItemView.setClickListener(this.clickListener);
    }

    @Override // com.airbnb.epoxy.s_2
    public final int getDefaultLayout() {
        // Views are built in buildView, so no layout resource is used.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.s_2
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes each item fill a whole row in a grid.
        return i;
    }

    @Override // com.airbnb.epoxy.s_2
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.s_2
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final VideoItemModelBuilder setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    /**
     * Clears only the view's stored listener field; the OnClickListener set on the row in
     * handlePostBind stays in place until the next bind.
     */
    @Override
    public final void unbind(Object obj) {
        ((VideoItemView) obj).setClickListener(null);
    }

}
