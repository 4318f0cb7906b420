/*
 * Epoxy model for a header row that carries no attributes of its own. It builds a
 * VideoQualityHeaderItemView in code at full width and has nothing to copy into it, so the bind
 * and unbind methods change nothing on the view. Equality and hashing depend only on the base
 * model's state. The pre-bind and post-bind hooks still check that this hash has not changed since
 * the model was added.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoQualityHeaderItemModel extends EpoxyModel implements GeneratedModel, VideoQualityHeaderItemModelBuilder {
    @Override
    public final void bind(Object obj) {
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        if (previouslyBoundModel instanceof VideoQualityHeaderItemModel) {
            VideoQualityHeaderItemModel videoQualityHeaderItemModel = (VideoQualityHeaderItemModel) previouslyBoundModel;
        }
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        // With no fields of its own, only a change to the base model's state after adding can make
        // this throw.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation runs after the add, so later changes to the base state are reported.
        addWithDebugValidation(controller);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        VideoQualityHeaderItemView videoQualityHeaderItemView = new VideoQualityHeaderItemView(context, null);
        // Full width with wrapped height, so the header spans the list.
        videoQualityHeaderItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return videoQualityHeaderItemView;
    }

    @Override
    public final String toString() {
        return "VideoQualityHeaderItemViewModel_{}" + super.toString();
    }

    public final VideoQualityHeaderItemModelBuilder setDefaultId() {
        // Every instance set up this way shares one id, so only one such header can be told apart
        // unless a different id is set.
        id("quality_header_item_view");
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // Runs before bind and throws if the hash differs from the one recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoQualityHeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // With no fields, any two instances whose base state matches are equal.
        Objects.requireNonNull((VideoQualityHeaderItemModel) obj);
        return true;
    }

    @Override
    public final int hashCode() {
        // Reduces to h·31^4 with int wrap-around; e.g. a base hash of 1 gives 923521.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so no layout resource exists, and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count Epoxy passes, so the header fills a whole grid row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        VideoQualityHeaderItemView videoQualityHeaderItemView = (VideoQualityHeaderItemView) obj;
    }
}
