/*
 * An Epoxy model for a download-progress row that drives a MediaDownloadingActionItemView. The
 * builder setters store values, and addTo requires mediaItemUiState. bind copies the fields onto
 * the view, and handlePostBind turns the view's fields into widget state: paused or downloading
 * labels, the progress bar, the item counter and the button listeners. The two-argument bind
 * pushes only the fields that changed since the previous model, using the same comparisons as
 * equals.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.downloader.snaptik.nologo.nowatermark.R;

import java.util.BitSet;

import androidx.core.content.ContextCompat;
import app.home.MediaItemUiState;

public final class MediaDownloadingActionItemViewModel_ extends EpoxyModel<MediaDownloadingActionItemView> implements GeneratedModel<MediaDownloadingActionItemView>, MediaDownloadingActionItemViewModelBuilder {
    /**
     * Bit 4 is the only bit used; it records that mediaItemUiState was assigned and is checked in
     * addTo.
     */
    public final BitSet _epoxyModelResetFlag = new BitSet(7);
    /**
     * Holds the caller's OnModelClickListener wrapped as an Epoxy click listener, which is what
     * the view stores as its View.OnClickListener.
     */
    public WrappedEpoxyModelClickListener pauseButtonClickListener = null;
    public WrappedEpoxyModelClickListener cancelButtonClickListener = null;
    public boolean paused = false;
    public int progress = 0;
    public int totalItemCount = 0;
    public int downloadedItemCount = 0;
    public MediaItemUiState mediaItemUiState;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!_epoxyModelResetFlag.get(4)) {
            throw new IllegalStateException("A value is required for setMediaItemUiState");
        }
    }

    public MediaDownloadingActionItemViewModelBuilder paused(boolean paused) {
        onMutation();
        this.paused = paused;
        return this;
    }

    public MediaDownloadingActionItemViewModelBuilder progress(int progress) {
        onMutation();
        this.progress = progress;
        return this;
    }

    public MediaDownloadingActionItemViewModelBuilder totalItemCount(int totalItemCount) {
        onMutation();
        this.totalItemCount = totalItemCount;
        return this;
    }

    public MediaDownloadingActionItemViewModelBuilder downloadedItemCount(int downloadedItemCount) {
        onMutation();
        this.downloadedItemCount = downloadedItemCount;
        return this;
    }

    /**
     * Null is rejected before bit 4 is set, so a failed call does not satisfy addTo.
     */
    public MediaDownloadingActionItemViewModelBuilder mediaItemUiState(MediaItemUiState mediaItemUiState) {
        if (mediaItemUiState == null) {
            throw new IllegalArgumentException("mediaItemUiState cannot be null");
        }
        _epoxyModelResetFlag.set(4);
        onMutation();
        this.mediaItemUiState = mediaItemUiState;
        return this;
    }

    /**
     * Each call builds a new wrapper. bind and equals still see only whether it is null, so
     * replacing one listener with another does not count as a change.
     */
    public MediaDownloadingActionItemViewModelBuilder pauseButtonClickListener(OnModelClickListener onClickListener) {
        onMutation();
        this.pauseButtonClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    public MediaDownloadingActionItemViewModelBuilder cancelButtonClickListener(OnModelClickListener onClickListener) {
        onMutation();
        this.cancelButtonClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    /**
     * Uses a fixed id, so this row is expected to appear once per controller when the default is
     * used.
     */
    public MediaDownloadingActionItemViewModelBuilder defaultId() {
        id("media_downloading_action_item_view");
        return this;
    }

    @Override
    public final void handlePostBind(MediaDownloadingActionItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Applies the bound properties to the view.
        view.binding.pauseButton.setOnClickListener(view.pauseButtonClickListener);
        view.binding.cancelButton.setOnClickListener(view.cancelButtonClickListener);
        TextView pauseButton;
        int textColor;
        if (view.paused) {
            view.binding.downloadProgressTitle.setText(R.string.cw_pause);
            view.binding.pauseButton.setText(R.string.cw_resume);
            // The drawable goes only in the start slot; 0 leaves the top, end and bottom slots
            // empty.
            view.binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_file_download_black_24dp, 0, 0, 0);
            pauseButton = view.binding.pauseButton;
            textColor = ContextCompat.getColor(view.getContext(), R.color.dodger_blue);
        } else {
            view.binding.downloadProgressTitle.setText("Downloading: " + view.progress + '%');
            view.binding.pauseButton.setText(R.string.cw_pause);
            view.binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_circle_outline_black_24dp, 0, 0, 0);
            pauseButton = view.binding.pauseButton;
            Context context = view.getContext();
            textColor = ViewUtils.getThemeColor(context, R.attr.uiTextColorHint);
        }
        // The colour picked in either branch is applied once here.
        pauseButton.setTextColor(textColor);
        view.binding.downloadProgress.setProgress(view.progress);
        View numberDownloadedItem = view.binding.numberDownloadedItem;
        // The counter is visible only when totalItemCount > 1. Its text, for example "3/5" for 3
        // of 5, is set even while it is hidden.
        numberDownloadedItem.setVisibility(view.totalItemCount > 1 ? View.VISIBLE : View.GONE);
        view.binding.numberDownloadedItem.setText(view.downloadedItemCount + "/" + view.totalItemCount);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MediaDownloadingActionItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(MediaDownloadingActionItemView view) {
        view.setCancelButtonClickListener(cancelButtonClickListener);
        view.setPaused(paused);
        view.setProgress(progress);
        view.setPauseButtonClickListener(pauseButtonClickListener);
        view.setMediaItemUiState(mediaItemUiState);
        view.setDownloadedItemCount(downloadedItemCount);
        view.setTotalItemCount(totalItemCount);
    }

    @Override
    public final void bind(MediaDownloadingActionItemView view, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof MediaDownloadingActionItemViewModel_)) {
            bind(view);
        } else {
            MediaDownloadingActionItemViewModel_ that = (MediaDownloadingActionItemViewModel_) previouslyBoundModel;
            if ((cancelButtonClickListener == null) != (that.cancelButtonClickListener == null)) {
                view.setCancelButtonClickListener(cancelButtonClickListener);
            }
            if (paused != that.paused) {
                view.setPaused(paused);
            }
            if (progress != that.progress) {
                view.setProgress(progress);
            }
            if ((pauseButtonClickListener == null) != (that.pauseButtonClickListener == null)) {
                view.setPauseButtonClickListener(pauseButtonClickListener);
            }
            if (mediaItemUiState != null ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null) {
                view.setMediaItemUiState(mediaItemUiState);
            }
            if (downloadedItemCount != that.downloadedItemCount) {
                view.setDownloadedItemCount(downloadedItemCount);
            }
            if (totalItemCount != that.totalItemCount) {
                view.setTotalItemCount(totalItemCount);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaDownloadingActionItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MediaDownloadingActionItemViewModel_ that = (MediaDownloadingActionItemViewModel_) o;
        if (paused != that.paused) {
            return false;
        }
        if (progress != that.progress) {
            return false;
        }
        if (totalItemCount != that.totalItemCount) {
            return false;
        }
        if (downloadedItemCount != that.downloadedItemCount) {
            return false;
        }
        if (mediaItemUiState != null ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null) {
            return false;
        }
        if ((pauseButtonClickListener == null) != (that.pauseButtonClickListener == null)) {
            return false;
        }
        return (cancelButtonClickListener == null) == (that.cancelButtonClickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = ((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (paused ? 1 : 0)) * 31 + progress) * 31 + totalItemCount)
                * 31 + downloadedItemCount) * 31;
        return ((result + (mediaItemUiState != null ? mediaItemUiState.hashCode() : 0)) * 31 + (pauseButtonClickListener != null ? 1 : 0)) * 31
                + (cancelButtonClickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<MediaDownloadingActionItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created " + "programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Context context = parent.getContext();
        MediaDownloadingActionItemView view = new MediaDownloadingActionItemView(context, null);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public final void unbind(MediaDownloadingActionItemView object) {
        object.setPauseButtonClickListener(null);
        object.setCancelButtonClickListener(null);
    }

    @Override
    public final String toString() {
        return "MediaDownloadingActionItemViewModel_{" + "paused_Boolean=" + paused + ", progress_Int=" + progress + ", totalItemCount_Int=" + totalItemCount + ", downloadedItemCount_Int=" + downloadedItemCount + ", mediaItemUiState_MediaItemUiState=" + mediaItemUiState + ", pauseButtonClickListener_OnClickListener=" + pauseButtonClickListener + ", cancelButtonClickListener_OnClickListener=" + cancelButtonClickListener + "}" + super.toString();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
