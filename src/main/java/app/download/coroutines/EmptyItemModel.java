/*
 * Provides an Epoxy model for the "no downloads" placeholder. Its view is an EmptyView built in
 * code, not inflated from a layout resource. The model carries no attributes, so its equality and
 * hash depend only on the EpoxyModel base state, such as the id. withEmptyItemId gives it a fixed
 * id. The pre- and post-bind hooks check that the model was not changed after it was added to a
 * controller.
 */
package app.download.coroutines;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

public final class EmptyItemModel extends EpoxyModel
implements GeneratedModel, EmptyItemModelBuilder {
    @Override
    public final View buildView(ViewGroup viewGroup) {
        // The view fills the parent's width and sizes its height to its content.
        EmptyView emptyView = new EmptyView(viewGroup.getContext());
        emptyView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return emptyView;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid the item takes a whole row. With 3 columns it
        // spans all 3.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Each "+ 0" stands for an attribute slot that has no value. The result is the base hash
        // multiplied by 31 four times.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final void bind(Object object) {
        // Nothing is bound because the view has no per-item data. The cast only fails if Epoxy
        // passes a different view type.
        EmptyView emptyView = (EmptyView)object;
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyItemViewModel_{}" + super.toString();
    }

    public final EmptyItemModelBuilder withEmptyItemId() {
        // A constant string id keeps this item the same across controller rebuilds, so Epoxy diffs
        // it as unchanged instead of recreating it.
        this.id("empty_item_view");
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base class adds the model, Epoxy's debug validation runs against the
        // controller.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        EmptyView emptyView = (EmptyView)object;
        if (!(previousModel instanceof EmptyItemModel)) {
            return;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EmptyItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        // No fields are compared, so any two models of this type with equal base state are equal.
        Objects.requireNonNull((EmptyItemModel)object);
        return true;
    }

    @Override
    public final void handlePostBind(Object object, int n) {
        EmptyView emptyView = (EmptyView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int n) {
        EmptyView emptyView = (EmptyView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final void unbind(Object object) {
        EmptyView emptyView = (EmptyView)object;
    }
}
