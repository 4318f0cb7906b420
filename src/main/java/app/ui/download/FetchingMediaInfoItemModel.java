/*
 * Epoxy model that feeds a DownloadingMediaInfoItemView a required MediaItemUiState and optional
 * retry, report and close click listeners. Each setter marks the model as mutated, and the state
 * setter also sets bit 0 of requiredFields, which addTo checks. When a row is bound, bind copies
 * the model's values into the view, and handlePostBind then draws the row from what the view now
 * holds: a progress bar while fetching, and an error block with buttons when fetching failed.
 * unbind clears only the listeners, and equals and hashCode compare listeners only by whether they
 * are set.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.Booleans;
import app.home.MediaItemUiState;
import app.signals.Checks;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;

import java.util.BitSet;

import app.error.MediaErrorInfo;

public final class FetchingMediaInfoItemModel extends EpoxyModel<DownloadingMediaInfoItemView>
    implements GeneratedModel<DownloadingMediaInfoItemView>, FetchingMediaInfoItemModelBuilder {
  /**
   * Bit 0 records that setMediaItemUiState was called, and it is the only bit read.
   */
  public final BitSet requiredFields = new BitSet(4);

  /**
   * Row state: its status and error decide what handlePostBind shows, and its url fills the link
   * text.
   */
  public MediaItemUiState mediaItemUiState;

  public View.OnClickListener retryClickListener = null;
  public View.OnClickListener reportClickListener = null;
  public View.OnClickListener closeClickListener = null;

  @Override
  public final void addTo(EpoxyController allModels) {
    super.addTo(allModels);
    addWithDebugValidation(allModels);

    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setMediaItemUiState");
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    Checks.checkParameterNotNull(context, "context");
    DownloadingMediaInfoItemView view = new DownloadingMediaInfoItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void handlePostBind(DownloadingMediaInfoItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    boolean isFetchingInfo = object.getMediaItemUiState().status == DownloadMediaStatus.FETCHING_MEDIA_INFO;
    View progressView = object.binding.progressBar;
    Checks.checkNotNullExpressionValue(progressView, "binding.progressBar");
    progressView.setVisibility(isFetchingInfo ? View.VISIBLE : View.GONE);
    // Forces the progress bar to redraw after its visibility changes.
    object.binding.progressBar.invalidate();
    View view = object.binding.labelProgressBar;
    Checks.checkNotNullExpressionValue(view, "binding.labelProgressBar");
    view.setVisibility(isFetchingInfo ? View.VISIBLE : View.GONE);
    object.binding.linkText.setText(object.getMediaItemUiState().urlInfo.url);
    boolean errorInfoVisible = object.getMediaItemUiState().status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR;
    Boolean bool = null;
    // isPrivateVideo can become true only under the error status, and only when the error's
    // message resource is the private-video message.
    boolean isPrivateVideo = false;
    if (errorInfoVisible) {
      MediaErrorInfo mediaErrorInfo = object.getMediaItemUiState().error;
      if (mediaErrorInfo != null) {
        Integer message = mediaErrorInfo.getMessageRes();
        bool = message != null && message.intValue() == R.string.error_download_private_video_message;
      }
      isPrivateVideo = Booleans.isTrue(bool);
    }
    View errorInfo = object.binding.errorInfo;
    Checks.checkNotNullExpressionValue(errorInfo, "binding.errorInfo");
    errorInfo.setVisibility(errorInfoVisible ? View.VISIBLE : View.GONE);
    // The error text is cleared, then set whatever the status when a message resource exists, so
    // a recycled row never keeps an earlier item's text.
    object.binding.errorInfo.setText(null);
    MediaErrorInfo error = object.getMediaItemUiState().error;
    if (error != null) {
      Integer message = error.getMessageRes();
      if (message != null) {
        object.binding.errorInfo.setText(message.intValue());
      }
    }
    // Retry, report and the divider only show for an error that is not a private video.
    View retryButton = object.binding.retryButton;
    Checks.checkNotNullExpressionValue(retryButton, "binding.retryButton");
    boolean retryButtonVisible = errorInfoVisible && !isPrivateVideo;
    retryButton.setVisibility(retryButtonVisible ? View.VISIBLE : View.GONE);
    object.binding.retryButton.setOnClickListener(object.retryClickListener);
    View reportButton = object.binding.reportButton;
    Checks.checkNotNullExpressionValue(reportButton, "binding.reportButton");
    boolean reportButtonVisible = errorInfoVisible && !isPrivateVideo;
    reportButton.setVisibility(reportButtonVisible ? View.VISIBLE : View.GONE);
    object.binding.reportButton.setOnClickListener(object.reportClickListener);
    View divider = object.binding.divider;
    Checks.checkNotNullExpressionValue(divider, "binding.divider");
    divider.setVisibility(retryButtonVisible ? View.VISIBLE : View.GONE);
    View close = object.binding.close;
    Checks.checkNotNullExpressionValue(close, "binding.close");
    close.setVisibility(errorInfoVisible ? View.VISIBLE : View.GONE);
    object.binding.close.setOnClickListener(object.closeClickListener);
  }

  @Override
  public final void bind(DownloadingMediaInfoItemView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof FetchingMediaInfoItemModel)) {
      bind(object);
    } else {
      FetchingMediaInfoItemModel that = (FetchingMediaInfoItemModel) previousModel;
      if ((this.retryClickListener == null) != (that.retryClickListener == null)) {
        object.setRetryClickListener(retryClickListener);
      }
      if ((this.closeClickListener == null) != (that.closeClickListener == null)) {
        object.setCloseClickListener(closeClickListener);
      }
      // Null-safe comparison of the two states; the view gets the new state only when they differ.
      boolean equals = this.mediaItemUiState != null ? this.mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState == null;
      if (!equals) {
        object.setMediaItemUiState(mediaItemUiState);
      }
      if ((this.reportClickListener == null) != (that.reportClickListener == null)) {
        object.setReportClickListener(reportClickListener);
      }
    }
  }

  @Override
  public final void unbind(DownloadingMediaInfoItemView object) {
    object.setRetryClickListener(null);
    object.setReportClickListener(null);
    object.setCloseClickListener(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchingMediaInfoItemModel)) return false;
    if (!super.equals(o)) return false;
    FetchingMediaInfoItemModel that = (FetchingMediaInfoItemModel) o;
    if (mediaItemUiState != null ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null) return false;
    if ((retryClickListener == null) != (that.retryClickListener == null)) return false;
    if ((reportClickListener == null) != (that.reportClickListener == null)) return false;
    if ((closeClickListener == null) != (that.closeClickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Four slots that always hash to zero.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (mediaItemUiState != null ? mediaItemUiState.hashCode() : 0);
    result = 31 * result + (retryClickListener != null ? 1 : 0);
    result = 31 * result + (reportClickListener != null ? 1 : 0);
    result = 31 * result + (closeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "FetchingMediaInfoItemViewModel_{"
        + "mediaItemUiState_MediaItemUiState=" + mediaItemUiState
        + ", retryClickListener_OnClickListener=" + retryClickListener
        + ", reportClickListener_OnClickListener=" + reportClickListener
        + ", closeClickListener_OnClickListener=" + closeClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final void bind(DownloadingMediaInfoItemView object) {
    object.setRetryClickListener(retryClickListener);
    object.setCloseClickListener(closeClickListener);
    object.setMediaItemUiState(mediaItemUiState);
    object.setReportClickListener(reportClickListener);
  }

  /**
   * onMutation lets Epoxy refuse a change once the model has been added; the listener may be null.
   */
  public final FetchingMediaInfoItemModelBuilder setCloseClickListener(
      View.OnClickListener closeClickListener) {
    onMutation();
    this.closeClickListener = closeClickListener;
    return this;
  }

  /**
   * Uses one fixed string id, so two such models in one controller share it unless one of them is
   * given another id.
   */
  public final FetchingMediaInfoItemModelBuilder setDefaultId() {
    id("fetching_media_info_item_view");
    return this;
  }

  /**
   * Null throws IllegalArgumentException before bit 0 is set, so after a failed call addTo still
   * sees the state as missing.
   */
  public final FetchingMediaInfoItemModelBuilder setMediaItemUiState(MediaItemUiState mediaItemUiState) {
    if (mediaItemUiState == null) {
      throw new IllegalArgumentException("mediaItemUiState cannot be null");
    }
    this.requiredFields.set(0);
    onMutation();
    this.mediaItemUiState = mediaItemUiState;
    return this;
  }

  public final FetchingMediaInfoItemModelBuilder setReportClickListener(
      View.OnClickListener reportClickListener) {
    onMutation();
    this.reportClickListener = reportClickListener;
    return this;
  }

  public final FetchingMediaInfoItemModelBuilder setRetryClickListener(
      View.OnClickListener retryClickListener) {
    onMutation();
    this.retryClickListener = retryClickListener;
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DownloadingMediaInfoItemView object, int initialModelPosition) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", initialModelPosition);
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EpoxyModel<DownloadingMediaInfoItemView> id(long id) {
    super.id(id);
    return this;
  }
}
