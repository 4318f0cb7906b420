package app.download.coroutines;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.a0_2;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.s_2;

import java.util.Objects;

/**
 * Epoxy model for the empty placeholder; it has no fields, so every instance is equal and binding
 * does nothing.
 */
public final class EmptyItemModel extends s_2
implements a0_2, EmptyItemModelBuilder {
    @Override
    public final View m(ViewGroup viewGroup) {
        EmptyView emptyView = new EmptyView(viewGroup.getContext());
        // Matches the parent width and wraps its height.
        emptyView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return emptyView;
    }

    @Override
    public final int n() {
        // The view is built in code, so asking for a layout id is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int o(int spanCount, int position, int itemCount) {
        // Takes the whole span count, so in a grid it fills a full row.
        return spanCount;
    }

    @Override
    public final int p() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // No fields of its own; the zero terms leave the hash as the base hash multiplied through.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final void j(Object object) {
        EmptyView emptyView = (EmptyView)object;
    }

    @Override
    public final s_2 q(long l) {
        super.q(l);
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyItemViewModel_{}" + super.toString();
    }

    public final EmptyItemModelBuilder withEmptyItemId() {
        // Fixed id, so the controller treats every rebuild's empty item as the same model.
        this.r("empty_item_view");
        return this;
    }

    @Override
    public final void h(n controller) {
        controller.addInternal(this);
        this.i(controller);
    }

    @Override
    public final void k(Object object, s_2 previousModel) {
        EmptyView emptyView = (EmptyView)object;
        // Nothing to diff against a previous model, so the check has no further effect.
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
        Objects.requireNonNull((EmptyItemModel)object);
        return true;
    }

    @Override
    public final void c(Object object, int n) {
        EmptyView emptyView = (EmptyView)object;
        // The base check reports the message if the model changed while it was being bound.
        this.z("The model was changed during the bind call.", n);
    }

    @Override
    public final void e(Object object, int n) {
        EmptyView emptyView = (EmptyView)object;
        this.z("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final void y(Object object) {
        EmptyView emptyView = (EmptyView)object;
    }
}
