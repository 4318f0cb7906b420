/*
 * An Epoxy model that feeds a DownloadInputView. The builder setters record values, and addTo
 * rejects the model if selectedMediaSource was never set. bind copies the fields onto the view's
 * properties, and handlePostBind then renders those properties into the view's child widgets. The
 * two-argument bind updates only the properties that differ from the previously bound model.
 * equals and hashCode use the same fields, so Epoxy's diffing and the partial bind agree on what
 * changed.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.ui.customview.ProgressView;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.video.downloader.snapx.domain.model.MediaSource;

public final class InputDownloadViewModel_ extends EpoxyModel<DownloadInputView> implements GeneratedModel<DownloadInputView>, InputDownloadViewModelBuilder {
    /**
     * Required field; its setter marks bit 0 of assignedAttributes, which addTo checks.
     */
    public MediaSource selectedMediaSource;
    /**
     * Only bit 0 is read or written in this class; it means selectedMediaSource has been assigned.
     */
    public final BitSet assignedAttributes = new BitSet(5);
    public String downloadUrl = null;
    public boolean loading = false;
    public Function1<? super MediaSource, Unit> onTabClickListener = null;
    public Function1<? super String, Unit> pasteButtonClickListener = null;

    /**
     * Null is rejected before the bit is set, so a failed call leaves the model unmarked and addTo
     * will still throw.
     */
    public InputDownloadViewModelBuilder selectedMediaSource(MediaSource selectedMediaSource) {
        if (selectedMediaSource == null) {
            throw new IllegalArgumentException("selectedMediaSource cannot be null");
        }
        assignedAttributes.set(0);
        // onMutation comes before the assignment so that Epoxy's validation can reject a change
        // made after the model was added to a controller.
        onMutation();
        this.selectedMediaSource = selectedMediaSource;
        return this;
    }

    public InputDownloadViewModelBuilder downloadUrl(String downloadUrl) {
        onMutation();
        this.downloadUrl = downloadUrl;
        return this;
    }

    public InputDownloadViewModelBuilder loading(boolean loading) {
        onMutation();
        this.loading = loading;
        return this;
    }

    public InputDownloadViewModelBuilder onTabClickListener(Function1 onTabClickListener) {
        onMutation();
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public InputDownloadViewModelBuilder pasteButtonClickListener(Function1 pasteButtonClickListener) {
        onMutation();
        this.pasteButtonClickListener = pasteButtonClickListener;
        return this;
    }

    /**
     * Uses a fixed string id, so two models in one controller that both call defaultId would share
     * an id.
     */
    public InputDownloadViewModelBuilder defaultId() {
        id("input_download_view");
        return this;
    }

    @Override
    public final void handlePostBind(DownloadInputView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Applies the bound properties to the view.
        view.updateTabs();
        view.binding.downloadUrl.setText(view.downloadUrl);
        View pasteButton = view.binding.pasteButton;
        pasteButton.setVisibility(!view.loading ? View.VISIBLE : View.GONE);
        ProgressView loadingProgress = view.binding.loadingProgress;
        loadingProgress.setVisibility(!view.loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setSelectedMediaSource");
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DownloadInputView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(DownloadInputView view) {
        view.setPasteButtonClickListener(pasteButtonClickListener);
        view.setLoading(loading);
        view.setOnTabClickListener(onTabClickListener);
        view.setSelectedMediaSource(selectedMediaSource);
        view.setDownloadUrl(downloadUrl);
    }

    @Override
    public final void bind(DownloadInputView view, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof InputDownloadViewModel_)) {
            bind(view);
        } else {
            InputDownloadViewModel_ that = (InputDownloadViewModel_) previouslyBoundModel;
            if ((pasteButtonClickListener == null) != (that.pasteButtonClickListener == null)) {
                view.setPasteButtonClickListener(pasteButtonClickListener);
            }
            if (loading != that.loading) {
                view.setLoading(loading);
            }
            if ((onTabClickListener == null) != (that.onTabClickListener == null)) {
                view.setOnTabClickListener(onTabClickListener);
            }
            if (selectedMediaSource != null ? !selectedMediaSource.equals(that.selectedMediaSource) : that.selectedMediaSource != null) {
                view.setSelectedMediaSource(selectedMediaSource);
            }
            if (downloadUrl != null ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) {
                view.setDownloadUrl(downloadUrl);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InputDownloadViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InputDownloadViewModel_ that = (InputDownloadViewModel_) o;
        if (selectedMediaSource != null ? !selectedMediaSource.equals(that.selectedMediaSource) : that.selectedMediaSource != null) {
            return false;
        }
        if (downloadUrl != null ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) {
            return false;
        }
        if (loading != that.loading) {
            return false;
        }
        if ((onTabClickListener == null) != (that.onTabClickListener == null)) {
            return false;
        }
        return (pasteButtonClickListener == null) == (that.pasteButtonClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31 multiplier, in equals order. loading and each
        // listener contribute 1 or 0, so two models with different non-null listeners hash alike,
        // as equals requires.
        int result = super.hashCode() * 31;
        int sourcePart = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (selectedMediaSource != null ? selectedMediaSource.hashCode() : 0)) * 31;
        return (((sourcePart + (downloadUrl != null ? downloadUrl.hashCode() : 0)) * 31 + (loading ? 1 : 0)) * 31 + (onTabClickListener != null ? 1 : 0)) * 31
                + (pasteButtonClickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<DownloadInputView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created " + "programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DownloadInputView view = new DownloadInputView(parent.getContext());
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public final void unbind(DownloadInputView object) {
        object.setOnTabClickListener(null);
        object.setPasteButtonClickListener(null);
    }

    @Override
    public final String toString() {
        return "InputDownloadViewModel_{" + "selectedMediaSource_MediaSource=" + selectedMediaSource + ", downloadUrl_String=" + downloadUrl + ", loading_Boolean=" + loading + "}" + super.toString();
    }
}
