/*
 * Epoxy model that feeds a VideoQualityItemView one quality option and an optional download button
 * listener. setVideoQualityItem sets bit 0 of requiredFields, which addTo checks. bind copies the
 * values into the view, and handlePostBind then shows the item's name and attaches the listener
 * from what the view now stores. unbind drops only the listener.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.signals.Checks;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.BitSet;

public final class VideoQualityItemModel extends EpoxyModel<VideoQualityItemView>
    implements GeneratedModel<VideoQualityItemView>, VideoQualityItemModelBuilder {
  /**
   * Only bit 0 is used; it marks that setVideoQualityItem was called.
   */
  public final BitSet requiredFields = new BitSet(2);

  public VideoQualityItem videoQualityItem;

  public View.OnClickListener downloadButtonClickListener = null;

  @Override
  public final void addTo(EpoxyController allModels) {
    super.addTo(allModels);
    addWithDebugValidation(allModels);

    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setVideoQualityItem");
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    Checks.checkParameterNotNull(context, "context");
    VideoQualityItemView view = new VideoQualityItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void handlePostBind(VideoQualityItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ((TextView) object.binding.qualityName).setText(object.getVideoQualityItem().getName());
    ((TextView) object.binding.downloadButton).setOnClickListener(object.downloadButtonClickListener);
  }

  @Override
  public final void bind(VideoQualityItemView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof VideoQualityItemModel)) {
      object.setDownloadButtonClickListener(downloadButtonClickListener);
      object.setVideoQualityItem(videoQualityItem);
    } else {
      VideoQualityItemModel that = (VideoQualityItemModel) previousModel;
      if ((this.downloadButtonClickListener == null) != (that.downloadButtonClickListener == null)) {
        object.setDownloadButtonClickListener(downloadButtonClickListener);
      }
      boolean equals = this.videoQualityItem != null ? this.videoQualityItem.equals(that.videoQualityItem) : that.videoQualityItem == null;
      if (!equals) {
        object.setVideoQualityItem(videoQualityItem);
      }
    }
  }

  @Override
  public final void unbind(VideoQualityItemView object) {
    object.setDownloadButtonClickListener(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoQualityItemModel)) return false;
    if (!super.equals(o)) return false;
    VideoQualityItemModel that = (VideoQualityItemModel) o;
    if (videoQualityItem != null ? !videoQualityItem.equals(that.videoQualityItem) : that.videoQualityItem != null) return false;
    if ((downloadButtonClickListener == null) != (that.downloadButtonClickListener == null)) return false;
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
    result = 31 * result + (videoQualityItem != null ? videoQualityItem.hashCode() : 0);
    result = 31 * result + (downloadButtonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "VideoQualityItemViewModel_{"
        + "videoQualityItem_VideoQualityItem=" + videoQualityItem
        + ", downloadButtonClickListener_OnClickListener=" + downloadButtonClickListener
        + "}"
        + super.toString();
  }

  public final VideoQualityItemModelBuilder setDownloadButtonClickListener(
      View.OnClickListener downloadButtonClickListener) {
    onMutation();
    this.downloadButtonClickListener = downloadButtonClickListener;
    return this;
  }

  /**
   * Sets bit 0 even for null, so addTo accepts a null item.
   */
  public final VideoQualityItemModelBuilder setVideoQualityItem(VideoQualityItem videoQualityItem) {
    this.requiredFields.set(0);
    onMutation();
    this.videoQualityItem = videoQualityItem;
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, VideoQualityItemView object, int initialModelPosition) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", initialModelPosition);
  }

  @Override
  public final void bind(VideoQualityItemView object) {
    object.setDownloadButtonClickListener(downloadButtonClickListener);
    object.setVideoQualityItem(videoQualityItem);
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
  public final EpoxyModel<VideoQualityItemView> id(long id) {
    super.id(id);
    return this;
  }
}
