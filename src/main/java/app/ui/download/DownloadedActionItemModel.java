/*
 * Describes one list row of post-download actions for an Epoxy controller: two visibility flags
 * and four click listeners are held on the model and copied onto a DownloadedActionItemView.
 * buildView creates that view in code. bind copies every value, or, when given the previously
 * bound model, only the values that differ. handlePostBind then applies the values stored on the
 * view to its play, share, download-other and redownload widgets. Every setter calls onMutation
 * before writing, so the model must be fully configured before it is added to a controller, and
 * equals and hashCode compare listeners only by whether they are set.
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

/**
 * Flags default to false and listeners to null, so an unconfigured row hides both optional buttons
 * and has no click handlers.
 */
public final class DownloadedActionItemModel extends EpoxyModel implements GeneratedModel, DownloadedActionItemModelBuilder {
    public boolean reDownloadButtonVisible = false;
    public boolean downloadOtherVideoButtonVisible = false;
    public View.OnClickListener redownloadClickListener = null;
    public View.OnClickListener playButtonClickListener = null;
    public View.OnClickListener shareButtonClickListener = null;
    public View.OnClickListener downloadOtherVideoClickListener = null;

    /**
     * Full bind, used when there is no previous model to compare against; it pushes all six values
     * into the view's fields, and they reach the widgets only when handlePostBind runs.
     */
    public final void bind(DownloadedActionItemView downloadedActionItemView) {
        downloadedActionItemView.setReDownloadButtonVisible(this.reDownloadButtonVisible);
        downloadedActionItemView.setDownloadOtherVideoButtonVisible(this.downloadOtherVideoButtonVisible);
        downloadedActionItemView.setRedownloadClickListener(this.redownloadClickListener);
        downloadedActionItemView.setPlayButtonClickListener(this.playButtonClickListener);
        downloadedActionItemView.setShareButtonClickListener(this.shareButtonClickListener);
        downloadedActionItemView.setDownloadOtherVideoClickListener(this.downloadOtherVideoClickListener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        DownloadedActionItemView downloadedActionItemView = (DownloadedActionItemView) obj;
        // A missing previous model, or one of another type, gives nothing to diff against, so
        // every value is copied as in the full bind.
        if (!(previouslyBoundModel instanceof DownloadedActionItemModel)) {
            downloadedActionItemView.setReDownloadButtonVisible(this.reDownloadButtonVisible);
            downloadedActionItemView.setDownloadOtherVideoButtonVisible(this.downloadOtherVideoButtonVisible);
            downloadedActionItemView.setRedownloadClickListener(this.redownloadClickListener);
            downloadedActionItemView.setPlayButtonClickListener(this.playButtonClickListener);
            downloadedActionItemView.setShareButtonClickListener(this.shareButtonClickListener);
            downloadedActionItemView.setDownloadOtherVideoClickListener(this.downloadOtherVideoClickListener);
            return;
        }
        DownloadedActionItemModel downloadedActionItemModel = (DownloadedActionItemModel) previouslyBoundModel;
        boolean reDownloadVisible = this.reDownloadButtonVisible;
        // Only a flag that differs is written; e.g. previous false and now true calls the setter,
        // while true and true skips it.
        if (reDownloadVisible != downloadedActionItemModel.reDownloadButtonVisible) {
            downloadedActionItemView.setReDownloadButtonVisible(reDownloadVisible);
        }
        boolean downloadOtherVisible = this.downloadOtherVideoButtonVisible;
        if (downloadOtherVisible != downloadedActionItemModel.downloadOtherVideoButtonVisible) {
            downloadedActionItemView.setDownloadOtherVideoButtonVisible(downloadOtherVisible);
        }
        View.OnClickListener onClickListener = this.redownloadClickListener;
        // Listeners are compared by whether they are set, not by identity, which matches equals
        // and hashCode: an old null and a new non-null listener trigger the setter, while two
        // different non-null listeners do not.
        if ((onClickListener == null) != (downloadedActionItemModel.redownloadClickListener == null)) {
            downloadedActionItemView.setRedownloadClickListener(onClickListener);
        }
        View.OnClickListener onClickListener2 = this.playButtonClickListener;
        if ((onClickListener2 == null) != (downloadedActionItemModel.playButtonClickListener == null)) {
            downloadedActionItemView.setPlayButtonClickListener(onClickListener2);
        }
        View.OnClickListener onClickListener3 = this.shareButtonClickListener;
        if ((onClickListener3 == null) != (downloadedActionItemModel.shareButtonClickListener == null)) {
            downloadedActionItemView.setShareButtonClickListener(onClickListener3);
        }
        View.OnClickListener onClickListener4 = this.downloadOtherVideoClickListener;
        if ((onClickListener4 == null) != (downloadedActionItemModel.downloadOtherVideoClickListener == null)) {
            downloadedActionItemView.setDownloadOtherVideoClickListener(onClickListener4);
        }
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DownloadedActionItemView downloadedActionItemView = (DownloadedActionItemView) obj;
        // Epoxy compares the current hashCode with the one recorded when the model was added, so a
        // setter called during bind makes this throw.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Play and share receive listeners but no visibility change here, so they keep their
        // current visibility.
        downloadedActionItemView.binding.playButton.setOnClickListener(downloadedActionItemView.playButtonClickListener);
        downloadedActionItemView.binding.shareButton.setOnClickListener(downloadedActionItemView.shareButtonClickListener);
        downloadedActionItemView.binding.downloadOtherVideoButton.setOnClickListener(downloadedActionItemView.downloadOtherVideoClickListener);
        View downloadOtherVideoButton = downloadedActionItemView.binding.downloadOtherVideoButton;
        Intrinsics.checkNotNullExpressionValue(downloadOtherVideoButton, "binding.downloadOtherVideoButton");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also gives up its space in the
        // layout.
        downloadOtherVideoButton.setVisibility(downloadedActionItemView.downloadOtherVideoButtonVisible ? 0 : 8);
        downloadedActionItemView.binding.redownload.setOnClickListener(downloadedActionItemView.redownloadClickListener);
        View redownload = downloadedActionItemView.binding.redownload;
        Intrinsics.checkNotNullExpressionValue(redownload, "binding.redownload");
        // The test is inverted but gives the same mapping: false yields 8 (GONE) and true yields 0
        // (VISIBLE).
        redownload.setVisibility(!downloadedActionItemView.reDownloadButtonVisible ? 8 : 0);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation runs after the model is added; from then on, any setter call is caught
        // through onMutation.
        addWithDebugValidation(controller);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The AttributeSet is null because the view is created in code rather than inflated from
        // XML.
        DownloadedActionItemView downloadedActionItemView = new DownloadedActionItemView(context, null);
        // The row spans the list width.
        downloadedActionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return downloadedActionItemView;
    }

    @Override
    public final String toString() {
        // Fields are labelled in a fixed order, and the base model's own string is appended after
        // the closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadedActionItemViewModel_{downloadOtherVideoButtonVisible_Boolean=");
        sb.append(this.downloadOtherVideoButtonVisible);
        sb.append(", reDownloadButtonVisible_Boolean=");
        sb.append(this.reDownloadButtonVisible);
        sb.append(", playButtonClickListener_OnClickListener=");
        sb.append(this.playButtonClickListener);
        sb.append(", shareButtonClickListener_OnClickListener=");
        sb.append(this.shareButtonClickListener);
        sb.append(", downloadOtherVideoClickListener_OnClickListener=");
        sb.append(this.downloadOtherVideoClickListener);
        sb.append(", redownloadClickListener_OnClickListener=");
        sb.append(this.redownloadClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final DownloadedActionItemModelBuilder setDownloadOtherVideoButtonVisible(boolean visible) {
        // onMutation lets Epoxy reject changes made after the model was added to a controller;
        // every setter below follows the same pattern.
        onMutation();
        this.downloadOtherVideoButtonVisible = visible;
        return this;
    }

    public final DownloadedActionItemModelBuilder setDownloadOtherVideoClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.downloadOtherVideoClickListener = onClickListener;
        return this;
    }

    public final DownloadedActionItemModelBuilder setDefaultId() {
        // Every instance set up this way shares the same id, so rows that must be told apart need
        // their own id.
        id("downloaded_action_item_view");
        return this;
    }

    public final DownloadedActionItemModelBuilder setPlayButtonClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.playButtonClickListener = onClickListener;
        return this;
    }

    public final DownloadedActionItemModelBuilder setReDownloadButtonVisible(boolean visible) {
        onMutation();
        this.reDownloadButtonVisible = visible;
        return this;
    }

    public final DownloadedActionItemModelBuilder setRedownloadClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.redownloadClickListener = onClickListener;
        return this;
    }

    public final DownloadedActionItemModelBuilder setShareButtonClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.shareButtonClickListener = onClickListener;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // Runs before bind; if the hash differs from the one taken at add time, a setter ran after
        // the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DownloadedActionItemModel)) {
            return false;
        }
        // Base model state must match before the row's own fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        DownloadedActionItemModel downloadedActionItemModel = (DownloadedActionItemModel) obj;
        Objects.requireNonNull(downloadedActionItemModel);
        if (this.downloadOtherVideoButtonVisible != downloadedActionItemModel.downloadOtherVideoButtonVisible) {
            return false;
        }
        if (this.reDownloadButtonVisible != downloadedActionItemModel.reDownloadButtonVisible) {
            return false;
        }
        if ((this.playButtonClickListener == null) != (downloadedActionItemModel.playButtonClickListener == null)) {
            return false;
        }
        if ((this.shareButtonClickListener == null) != (downloadedActionItemModel.shareButtonClickListener == null)) {
            return false;
        }
        if ((this.downloadOtherVideoClickListener == null) != (downloadedActionItemModel.downloadOtherVideoClickListener == null)) {
            return false;
        }
        // Two models with equal flags but different non-null listeners compare equal, because only
        // the presence of each listener counts.
        return (this.redownloadClickListener == null) == (downloadedActionItemModel.redownloadClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Expands to h·31^10 + downloadOther·31^5 + reDownload·31^4 + play·31^3 + share·31^2 +
        // downloadOtherListener·31 + redownloadListener, with int wrap-around; e.g. with only the
        // share listener set, the field part is 961.
        return (((((((((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.downloadOtherVideoButtonVisible ? 1 : 0)) * 31) + (this.reDownloadButtonVisible ? 1 : 0)) * 31) + (this.playButtonClickListener != null ? 1 : 0)) * 31) + (this.shareButtonClickListener != null ? 1 : 0)) * 31) + (this.downloadOtherVideoClickListener != null ? 1 : 0)) * 31) + (this.redownloadClickListener != null ? 1 : 0);
    }

    @Override
    public final void bind(Object obj) {
        // Casts the view and delegates to the typed full bind.
        bind((DownloadedActionItemView) obj);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource, and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument, which is the total span count Epoxy passes, so the row fills
        // a whole grid row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so id can be chained like the setters.
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        DownloadedActionItemView downloadedActionItemView = (DownloadedActionItemView) obj;
        // Only the listeners are cleared, which drops the references to click handlers; the
        // visibility flags stay on the view until the next bind writes them.
        downloadedActionItemView.setPlayButtonClickListener(null);
        downloadedActionItemView.setShareButtonClickListener(null);
        downloadedActionItemView.setDownloadOtherVideoClickListener(null);
        downloadedActionItemView.setRedownloadClickListener(null);
    }
}
