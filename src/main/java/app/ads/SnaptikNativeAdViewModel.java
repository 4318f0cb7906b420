/*
 * Epoxy model that shows a native ad in a SnaptikNativeAdView built in code rather than from a
 * layout. nativeAdWrapper is its only state. Its setter calls onMutation before assigning, and the
 * pre- and post-bind hooks check that the model did not change after it was added. Binding against
 * a previous model pushes the wrapper to the view only when it differs. equals and hashCode
 * include the wrapper, so Epoxy's diffing sees when the ad changes.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

public final class SnaptikNativeAdViewModel extends EpoxyModel implements GeneratedModel, NativeAdBuilder {
    public NativeAdWrapper nativeAdWrapper = null;

    @Override
    public final void handlePostBind(final Object o, final int n) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final Object o, final int n) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the debug checks that the two bind hooks run later.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(final Object o) {
        ((SnaptikNativeAdView)o).setNativeAdWrapper(nativeAdWrapper);
    }

    @Override
    public final void bind(final Object o, final EpoxyModel previousModel) {
        final SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView)o;
        // If the previous model has another type, nothing can be compared, so the wrapper is
        // always set.
        if (!(previousModel instanceof SnaptikNativeAdViewModel)) {
            snaptikNativeAdView.setNativeAdWrapper(nativeAdWrapper);
            return;
        }
        final SnaptikNativeAdViewModel snaptikNativeAdViewModel = (SnaptikNativeAdViewModel)previousModel;
        final NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        final NativeAdWrapper nativeAdWrapper2 = snaptikNativeAdViewModel.nativeAdWrapper;
        // b is true when the wrappers differ. Old null with new null gives false and skips the
        // call. Old null with new A calls A.equals(null), which is false, so A is set. Old A with
        // new null sets null on the view.
        boolean b;
        if (nativeAdWrapper != null) {
            b = nativeAdWrapper.equals(nativeAdWrapper2) ^ true;
        }
        else {
            b = (nativeAdWrapper2 != null);
        }
        if (b) {
            snaptikNativeAdView.setNativeAdWrapper(nativeAdWrapper);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(final int n, final int n2, final int n3) {
        // Returns the total span count it is given, so the ad fills a whole grid row.
        return n;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public final NativeAdBuilder nativeAdWrapper(final NativeAdWrapper nativeAdWrapper) {
        // onMutation runs before the assignment, so a change made after the model was added trips
        // Epoxy's validation.
        onMutation();
        this.nativeAdWrapper = nativeAdWrapper;
        return this;
    }

    @Override
    public final SnaptikNativeAdViewModel id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final View buildView(final ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        final SnaptikNativeAdView snaptikNativeAdView = new SnaptikNativeAdView(context, null);
        // The ad view is as wide as its parent and as tall as its content.
        snaptikNativeAdView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return snaptikNativeAdView;
    }

    @Override
    public final void unbind(final Object o) {
        final SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView)o;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SnaptikNativeAdViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final SnaptikNativeAdViewModel snaptikNativeAdViewModel = (SnaptikNativeAdViewModel)o;
        final NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        final NativeAdWrapper nativeAdWrapper2 = snaptikNativeAdViewModel.nativeAdWrapper;
        // Two models are equal when both wrappers are null or when they are equal by
        // NativeAdWrapper.equals, after the superclass fields match.
        if (nativeAdWrapper != null) {
            if (nativeAdWrapper.equals(nativeAdWrapper2)) {
                return true;
            }
        }
        else if (nativeAdWrapper2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = super.hashCode();
        int n = 0;
        // The superclass hash is folded with the factor 31 for each step; a null wrapper then
        // contributes 0.
        final int n2 = ((((hashCode * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        final NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        if (nativeAdWrapper != null) {
            n = nativeAdWrapper.hashCode();
        }
        return n2 + n;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("SnaptikNativeAdViewModel_{nativeAdWrapper_NativeAdWrapper=");
        builder.append(this.nativeAdWrapper);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
