/*
 * Epoxy model that builds a CarouselView in code and binds padding, fixed size, the number of
 * visible views and the child models to it. setFlags records which attributes were assigned, so
 * binding can choose among the padding sources that exclude one another and between the view count
 * and the prefetch count. The first bind applies everything, while the bind that receives a
 * previous model pushes only the values that differ. addTo requires that models were set.
 * itemWidth, initialPrefetchItemCount and paddingRes are not stored and are applied and printed as
 * 0.
 */
package app.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import app.signals.Checks;

public final class SnaptikCarouselModel extends EpoxyModel implements GeneratedModel, CarouselModelBuilder {

    /**
     * Child models for the carousel. addTo throws if setModels was never called, but a null list
     * passed to setModels still counts as set.
     */
    public List<? extends EpoxyModel<?>> models;
    // Assigned attributes: 2 numViewsToShowOnScreen, 3 initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding, 7 models
    public final BitSet setFlags = new BitSet(8);
    /**
     * Not tracked in setFlags, so applyProperties always applies it.
     */
    public boolean hasFixedSize = false;
    public float numViewsToShowOnScreen = 0.0f;
    /**
     * The default of -1 is used both when no padding attribute is set and after setPadding resets
     * it.
     */
    public int paddingDp = -1;
    public Carousel.Padding padding = null;

    /**
     * Returning the total span count makes the carousel take a whole row in a grid layout.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Builds the view in code, which is why getDefaultLayout throws; the width matches the parent
     * and the height wraps the content.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Checks.checkNotNullParameter(context, "context");
        CarouselView carouselView = new CarouselView(context, null);
        carouselView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return carouselView;
    }

    /**
     * Calls EpoxyRecyclerView.clear on the carousel when the model is unbound from it.
     */
    @Override
    public final void unbind(Object obj) {
        EpoxyRecyclerView view = (CarouselView) obj;
        view.clear();
    }

    /**
     * Full bind. Padding is chosen by priority: flag 4, then flag 5, then flag 6, falling back to
     * paddingDp. The view count uses flag 2, then flag 3, falling back to the stored count, which
     * is 0 unless set. itemWidth is set to 0, so CarouselView's check against combining it with
     * numViewsToShowOnScreen cannot fail, and the models are applied last.
     */
    public final void applyProperties(CarouselView carouselView) {
        if (this.setFlags.get(4)) {
            carouselView.setPaddingRes(0);
        } else if (this.setFlags.get(5)) {
            carouselView.setPaddingDp(this.paddingDp);
        } else if (this.setFlags.get(6)) {
            carouselView.setPadding(this.padding);
        } else {
            carouselView.setPaddingDp(this.paddingDp);
        }
        carouselView.setHasFixedSize(this.hasFixedSize);
        if (this.setFlags.get(2)) {
            carouselView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.setFlags.get(3)) {
            carouselView.setInitialPrefetchItemCount(0);
        } else {
            carouselView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        carouselView.setItemWidth(0);
        carouselView.setModels(this.models);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The required-models check runs only after the model has been added and validated.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.setFlags.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(Object obj) {
        applyProperties((CarouselView) obj);
    }

    /**
     * Uses Epoxy's check that no setter changed the model after it was added to the controller.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Diffing bind, used when Epoxy passes the previously bound model. A previous model of another
     * type falls back to a full bind; otherwise each attribute is pushed only if it differs from
     * the previous model.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        CarouselView carouselView = (CarouselView) obj;
        if (!(previousModel instanceof SnaptikCarouselModel)) {
            applyProperties(carouselView);
            return;
        }
        SnaptikCarouselModel previous = (SnaptikCarouselModel) previousModel;
        // With flag 4 no padding call is made here.
        if (this.setFlags.get(4)) {
            previous.getClass();
        } else if (this.setFlags.get(5)) {
            int currentPaddingDp = this.paddingDp;
            if (currentPaddingDp != previous.paddingDp) {
                carouselView.setPaddingDp(currentPaddingDp);
            }
        } else if (this.setFlags.get(6)) {
            // If the previous model did not use a Padding object, the new one is applied
            // unconditionally; otherwise the two are compared null-safely.
            if (!previous.setFlags.get(6)) {
                carouselView.setPadding(this.padding);
            } else {
                Carousel.Padding currentPadding = this.padding;
                Carousel.Padding previousPadding = previous.padding;
                if (currentPadding != null) {
                    if (!currentPadding.equals(previousPadding)) {
                        carouselView.setPadding(this.padding);
                    }
                } else if (previousPadding != null) {
                    carouselView.setPadding(this.padding);
                }
            }
        } else if (previous.setFlags.get(4) || previous.setFlags.get(5) || previous.setFlags.get(6)) {
            carouselView.setPaddingDp(this.paddingDp);
        }
        boolean fixedSize = this.hasFixedSize;
        if (fixedSize != previous.hasFixedSize) {
            carouselView.setHasFixedSize(fixedSize);
        }
        // Example: the previous model had flag 2 with 4.0 and this one has neither flag 2 nor flag
        // 3, so the count is reset below to this model's 0.0. With flag 3 set now, nothing
        // changes.
        if (this.setFlags.get(2)) {
            if (Float.compare(previous.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                carouselView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (!this.setFlags.get(3)) {
            if (previous.setFlags.get(2) || previous.setFlags.get(3)) {
                carouselView.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        }
        List<? extends EpoxyModel<?>> currentModels = this.models;
        List<? extends EpoxyModel<?>> previousModels = previous.models;
        // Null-safe list comparison; equal lists skip setModels.
        if (currentModels != null) {
            if (!currentModels.equals(previousModels)) {
                carouselView.setModels(this.models);
            }
        } else if (previousModels != null) {
            carouselView.setModels(this.models);
        }
    }

    @Override
    public final String toString() {
        // itemWidth, initialPrefetchItemCount and paddingRes are not stored, so they print as 0.
        StringBuilder builder = new StringBuilder("SnaptikCarouselModel_{itemWidth_Int=").append(0).append(", hasFixedSize_Boolean=");
        builder.append(this.hasFixedSize);
        builder.append(", numViewsToShowOnScreen_Float=");
        builder.append(this.numViewsToShowOnScreen);
        builder.append(", initialPrefetchItemCount_Int=");
        builder.append(0);
        builder.append(", paddingRes_Int=");
        builder.append(0);
        builder.append(", paddingDp_Int=");
        builder.append(this.paddingDp);
        builder.append(", padding_Padding=");
        builder.append(this.padding);
        builder.append(", models_List=");
        builder.append(this.models);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Compares values only, not setFlags, so two models with the same values but different
     * assigned flags are equal. Float.compare makes NaN equal to NaN and keeps 0.0 apart from
     * -0.0.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnaptikCarouselModel) || !super.equals(obj)) {
            return false;
        }
        SnaptikCarouselModel other = (SnaptikCarouselModel) obj;
        other.getClass();
        if (this.hasFixedSize != other.hasFixedSize) {
            return false;
        }
        if (Float.compare(other.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0 || this.paddingDp != other.paddingDp) {
            return false;
        }
        Carousel.Padding currentPadding = this.padding;
        if (currentPadding == null ? other.padding != null : !currentPadding.equals(other.padding)) {
            return false;
        }
        List<? extends EpoxyModel<?>> currentModels = this.models;
        List<? extends EpoxyModel<?>> otherModels = other.models;
        if (currentModels != null) {
            if (currentModels.equals(otherModels)) {
                return true;
            }
        } else if (otherModels == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, with fixed 0 terms mixed in between; a
        // numViewsToShowOnScreen of 0.0 adds 0.
        int hashCode = ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.hasFixedSize ? 1 : 0)) * 31;
        int hashCode2 = ((((hashCode + (this.numViewsToShowOnScreen != 0.0f ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0)) * 31 + 0) * 31 + 0) * 31 + this.paddingDp) * 31;
        return ((hashCode2 + (this.padding != null ? this.padding.hashCode() : 0)) * 31) + (this.models != null ? this.models.hashCode() : 0);
    }

    /**
     * Makes the Padding object the padding source: flag 6 is set, flags 4 and 5 are cleared, and
     * paddingDp goes back to -1.
     */
    @Override
    public final CarouselModelBuilder setPadding(Carousel.Padding newPadding) {
        this.setFlags.set(6);
        this.setFlags.clear(4);
        this.setFlags.clear(5);
        this.paddingDp = -1;
        onMutation();
        this.padding = newPadding;
        return this;
    }

    @Override
    public final CarouselModelBuilder setModels(List list) {
        this.setFlags.set(7);
        onMutation();
        this.models = list;
        return this;
    }

    /**
     * Chooses the view count over initialPrefetchItemCount and sets it to 4.0.
     */
    @Override
    public final CarouselModelBuilder setNumViewsToShowOnScreenDefault() {
        this.setFlags.set(2);
        this.setFlags.clear(3);
        onMutation();
        this.numViewsToShowOnScreen = 4.0f;
        return this;
    }

    /**
     * onMutation runs before the assignment, so if it throws, hasFixedSize keeps its old value.
     */
    @Override
    public final CarouselModelBuilder enableFixedSize() {
        onMutation();
        this.hasFixedSize = true;
        return this;
    }
}
