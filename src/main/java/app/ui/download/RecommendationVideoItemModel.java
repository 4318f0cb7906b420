/*
 * Epoxy model for one recommended-video item: it holds a required RecommendationVideo and an
 * optional click listener, builds a RecommendationVideoItemView in code, and fills it in two
 * steps. First, bind (full, or diffed against the previous model) stores the video and listener on
 * the view. Then handlePostBind reads them back to set the name and author texts, load the avatar
 * and thumbnail with Glide, and attach the listener to the whole item. setVideo must be called
 * before addTo, which throws otherwise, and every setter goes through onMutation, so changes made
 * after adding are rejected.
 */
package app.ui.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import java.util.BitSet;
import java.util.Objects;

import app.bridge.GlideRequestFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationVideoItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Null until setVideo is called; equals, hashCode and the diffed bind compare it using
     * RecommendationVideo's own equals and hashCode.
     */
    public RecommendationVideo video;
    // Tracks which required attributes have been assigned.
    public final BitSet assignedAttributes = new BitSet(2);
    /**
     * Optional; it is compared only by whether it is set.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void bind(Object obj) {
        RecommendationVideoItemView recommendationVideoItemView = (RecommendationVideoItemView) obj;
        // Full bind with no previous model, so both values are pushed to the view.
        recommendationVideoItemView.setVideo(this.video);
        recommendationVideoItemView.setClickListener(this.clickListener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        RecommendationVideoItemView recommendationVideoItemView = (RecommendationVideoItemView) obj;
        if (!(previouslyBoundModel instanceof RecommendationVideoItemModel)) {
            recommendationVideoItemView.setVideo(this.video);
            recommendationVideoItemView.setClickListener(this.clickListener);
            return;
        }
        RecommendationVideoItemModel recommendationVideoItemModel = (RecommendationVideoItemModel) previouslyBoundModel;
        RecommendationVideo recommendationVideo = this.video;
        // The video is compared by value: null against non-null, or two unequal videos, trigger
        // setVideo, while equal videos skip it.
        if (recommendationVideo == null ? recommendationVideoItemModel.video != null : !recommendationVideo.equals(recommendationVideoItemModel.video)) {
            recommendationVideoItemView.setVideo(this.video);
        }
        View.OnClickListener OnClickListener2 = this.clickListener;
        // Only a change in whether a listener is set reaches the view; swapping one non-null
        // listener for another does not.
        if ((OnClickListener2 == null) != (recommendationVideoItemModel.clickListener == null)) {
            recommendationVideoItemView.setClickListener(OnClickListener2);
        }
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        RecommendationVideoItemView recommendationVideoItemView = (RecommendationVideoItemView) obj;
        // Throws if the model's hash changed while bind ran, meaning a setter was called during
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TextView textView = recommendationVideoItemView.binding.name;
        String name = recommendationVideoItemView.getVideo().getName();
        // A missing name shows as empty text; the author line below is handled the same way.
        textView.setText(name != null ? name : "");
        String authorName = recommendationVideoItemView.getVideo().getAuthorName();
        recommendationVideoItemView.binding.authorName.setText(authorName != null ? authorName : "");
        ((RequestBuilder) Glide.with(recommendationVideoItemView.getContext()).load(recommendationVideoItemView.getVideo().getAvatar()).centerCrop()).into(recommendationVideoItemView.binding.avatar);
        // Both images are center-cropped; the thumbnail request is first passed through
        // GlideRequestFactory with the view's context.
        RequestBuilder<Drawable> path = Glide.with(recommendationVideoItemView.getContext()).load(recommendationVideoItemView.getVideo().getThumbnail());
        Intrinsics.checkNotNullExpressionValue(path, "with(context)\n            .load(video.thumbnail)");
        Context context = recommendationVideoItemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GlideRequestFactory.create(path, context).centerCrop().into(recommendationVideoItemView.binding.thumbnail);
        // The listener goes on the whole item view, so a tap anywhere in the item fires it; a null
        // listener leaves no handler.
        recommendationVideoItemView.setOnClickListener(recommendationVideoItemView.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 0 is set only by setVideo; this check runs after the model has been added and
        // validated, and throws for an item without a video.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setVideo");
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        RecommendationVideoItemView recommendationVideoItemView = new RecommendationVideoItemView(context, null);
        // Wraps content in both directions, so each item takes its own size instead of the full
        // list width.
        recommendationVideoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recommendationVideoItemView;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecommendationVideoItemViewModel_{video_RecommendationVideo=");
        sb.append(this.video);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // Runs before bind; a hash that differs from the one taken at add time means the model was
        // changed after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendationVideoItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RecommendationVideoItemModel recommendationVideoItemModel = (RecommendationVideoItemModel) obj;
        Objects.requireNonNull(recommendationVideoItemModel);
        RecommendationVideo recommendationVideo = this.video;
        // Videos are compared by value, with null equal only to null.
        if (recommendationVideo == null ? recommendationVideoItemModel.video != null : !recommendationVideo.equals(recommendationVideoItemModel.video)) {
            return false;
        }
        return (this.clickListener == null) == (recommendationVideoItemModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        RecommendationVideo recommendationVideo = this.video;
        // Expands to h·31^5 + videoHash·31 + listenerFlag, with int wrap-around; e.g. a video hash
        // of 10 with a listener set gives a field part of 10·31 + 1 = 311.
        return ((((((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (recommendationVideo != null ? recommendationVideo.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so no layout resource exists, and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count Epoxy passes, so the item takes a whole grid row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        // Returns this so id can be chained.
        return this;
    }

    /**
     * Unbind clears only the stored click listener; the video stays on the view until the next
     * bind replaces it.
     */
    @Override
    public final void unbind(Object obj) {
        ((RecommendationVideoItemView) obj).setClickListener(null);
    }

    /**
     * Required: sets bit 0 of assignedAttributes, which addTo checks. Null is rejected.
     */
    public final RecommendationVideoItemModel setVideo(RecommendationVideo video) {
        if (video == null) {
            throw new IllegalArgumentException("video cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.video = video;
        return this;
    }

    /**
     * Not required: addTo checks nothing for it, and null is accepted.
     */
    public final RecommendationVideoItemModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
