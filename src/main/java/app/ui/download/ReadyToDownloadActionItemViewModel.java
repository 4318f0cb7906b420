/*
 * An Epoxy model for the row of download actions. It stores three flags (download button visible,
 * other-video button visible, pro) and three click listeners, builds a
 * ReadyToDownloadActionItemView in code, and copies those values onto the view's fields in bind.
 * handlePostBind then reads the view's fields, not the model's, to set visibility and listeners on
 * the child views, so it relies on bind having run first. equals, hashCode and the diffing bind
 * compare listeners only by whether they are null. Only a flag change or a listener going between
 * null and non-null counts as a change.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyToDownloadActionItemViewModel
    extends com.airbnb.epoxy.EpoxyModel
    implements com.airbnb.epoxy.GeneratedModel, ReadyToDownloadActionItemViewModelBuilder {
  public boolean downloadButtonVisible_Boolean = false;

  public boolean downloadOtherVideoButtonVisible_Boolean = false;

  public boolean pro_Boolean = false;

  public View.OnClickListener downloadButtonClickListener_OnClickListener = null;

  public View.OnClickListener downloadOtherVideosClickListener_OnClickListener = null;

  public View.OnClickListener upgradeClickListener_OnClickListener = null;

  public ReadyToDownloadActionItemViewModelBuilder setDefaultId() {
    // Every model that calls this shares this fixed string id.
    id("ready_to_download_action_item_view");
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view's constructor inflates the layout and throws if any required child is missing.
    // MATCH_PARENT width makes the row fill the list's width.
    View view = new ReadyToDownloadActionItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadButtonVisible(boolean downloadButtonVisible) {
    // onMutation lets Epoxy reject a change made after the model was added to a controller. Every
    // builder setter here calls it first.
    onMutation();
    this.downloadButtonVisible_Boolean = downloadButtonVisible;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadOtherVideoButtonVisible(
      boolean downloadOtherVideoButtonVisible) {
    onMutation();
    this.downloadOtherVideoButtonVisible_Boolean = downloadOtherVideoButtonVisible;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder pro(boolean pro) {
    onMutation();
    this.pro_Boolean = pro;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadButtonClickListener(
     View.OnClickListener downloadButtonClickListener) {
    onMutation();
    this.downloadButtonClickListener_OnClickListener = downloadButtonClickListener;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadOtherVideosClickListener(
      View.OnClickListener downloadOtherVideosClickListener) {
    onMutation();
    this.downloadOtherVideosClickListener_OnClickListener = downloadOtherVideosClickListener;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder upgradeClickListener(
      View.OnClickListener upgradeClickListener) {
    onMutation();
    this.upgradeClickListener_OnClickListener = upgradeClickListener;
    return this;
  }

  @Override
  public void handlePostBind(Object o, int position) {
    ReadyToDownloadActionItemView object = (ReadyToDownloadActionItemView) o;
    // Confirms the model was not changed during bind before the view's stored fields are applied
    // to its children.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    View downloadVideoButton = object.binding.downloadVideoButton;
    // checkNotNullExpressionValue throws if the binding field is null, naming the expression in
    // the message.
    Intrinsics.checkNotNullExpressionValue(downloadVideoButton, "binding.downloadVideoButton");
    // The plain download button shows only when downloadButtonVisible and pro are both true. GONE
    // also removes it from the layout, not just from sight.
    downloadVideoButton.setVisibility((object.downloadButtonVisible && object.pro) ? View.VISIBLE : View.GONE);
    // The plain button and the download-with-ads row get the same download listener, so either one
    // triggers the same action.
    object.binding.downloadVideoButton.setOnClickListener(object.getDownloadButtonClickListener());
    object.binding.downloadOtherVideoButton.setOnClickListener(object.getDownloadOtherVideosClickListener());

    View downloadOtherVideoButton = object.binding.downloadOtherVideoButton;
    Intrinsics.checkNotNullExpressionValue(downloadOtherVideoButton, "binding.downloadOtherVideoButton");
    downloadOtherVideoButton.setVisibility(object.downloadOtherVideoButtonVisible ? View.VISIBLE : View.GONE);
    object.binding.upgradePro.setOnClickListener(object.getUpgradeClickListener());
    object.binding.downloadVideoAndViewAds.setOnClickListener(object.getDownloadButtonClickListener());
    View downloadAndUpgradeAction = object.binding.downloadAndUpgradeAction;
    Intrinsics.checkNotNullExpressionValue(downloadAndUpgradeAction, "binding.downloadAndUpgradeAction");
    // The action row with ads and upgrade shows only for a non-pro user when downloading is
    // offered.
    downloadAndUpgradeAction.setVisibility((!object.pro && object.downloadButtonVisible) ? View.VISIBLE : View.GONE);
    View extraSpace = object.binding.extraSpace;
    Intrinsics.checkNotNullExpressionValue(extraSpace, "binding.extraSpace");
    // For any flag pair, exactly one of the three areas is visible. With
    // downloadButtonVisible=true and pro=false, only the action row shows. With
    // downloadButtonVisible=true and pro=true, only the plain button shows. With
    // downloadButtonVisible=false, only the extra space shows, whatever pro is.
    extraSpace.setVisibility(object.downloadButtonVisible ? View.GONE : View.VISIBLE);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object o, int position) {
    // Fails before binding if the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReadyToDownloadActionItemViewModel)){
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReadyToDownloadActionItemViewModel that = (ReadyToDownloadActionItemViewModel) o;
    Objects.requireNonNull(that);
    if (downloadButtonVisible_Boolean != that.downloadButtonVisible_Boolean) {
      return false;
    }
    if (downloadOtherVideoButtonVisible_Boolean != that.downloadOtherVideoButtonVisible_Boolean) {
      return false;
    }
    if (pro_Boolean != that.pro_Boolean) {
      return false;
    }
    // Listeners count only by presence, so two models with different non-null listeners compare
    // equal when their flags match.
    if ((downloadButtonClickListener_OnClickListener == null) != (that.downloadButtonClickListener_OnClickListener == null)) {
      return false;
    }
    if ((downloadOtherVideosClickListener_OnClickListener == null) != (that.downloadOtherVideosClickListener_OnClickListener == null)) {
      return false;
    }
    if ((upgradeClickListener_OnClickListener == null) != (that.upgradeClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Each flag adds 1 or 0, and each listener adds 1 when present. Example: with all three flags
    // true and only the upgrade listener set, the last six terms add 1, 1, 1, 0, 0, 1.
    result = 31 * result + (downloadButtonVisible_Boolean ? 1 : 0);
    result = 31 * result + (downloadOtherVideoButtonVisible_Boolean ? 1 : 0);
    result = 31 * result + (pro_Boolean ? 1 : 0);
    result = 31 * result + (downloadButtonClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (downloadOtherVideosClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (upgradeClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReadyToDownloadActionItemViewModel_{"
        + "downloadButtonVisible_Boolean=" + downloadButtonVisible_Boolean
        + ", downloadOtherVideoButtonVisible_Boolean=" + downloadOtherVideoButtonVisible_Boolean
        + ", pro_Boolean=" + pro_Boolean
        + ", downloadButtonClickListener_OnClickListener=" + downloadButtonClickListener_OnClickListener
        + ", downloadOtherVideosClickListener_OnClickListener=" + downloadOtherVideosClickListener_OnClickListener
        + ", upgradeClickListener_OnClickListener=" + upgradeClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(Object o) {
    ReadyToDownloadActionItemView object = (ReadyToDownloadActionItemView) o;
    // Clears the three listener references stored in the view's fields when the view is unbound.
    object.setDownloadButtonClickListener(null);

    object.setDownloadOtherVideosClickListener(null);

    object.setUpgradeClickListener(null);

  }

  /**
   * Full bind: copies all six values into the view's fields. The visible effect comes later, in
   * handlePostBind, which reads those fields.
   */
  public void bind(ReadyToDownloadActionItemView object) {
    object.setDownloadOtherVideosClickListener(downloadOtherVideosClickListener_OnClickListener);
    object.setDownloadButtonVisible(downloadButtonVisible_Boolean);
    object.setDownloadButtonClickListener(downloadButtonClickListener_OnClickListener);
    object.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible_Boolean);
    object.setUpgradeClickListener(upgradeClickListener_OnClickListener);
    object.setPro(pro_Boolean);
  }

  @Override
  public void bind(Object o) {
    bind((ReadyToDownloadActionItemView) o);
  }

  @Override
  public void bind(Object o, com.airbnb.epoxy.EpoxyModel previousModel) {
    ReadyToDownloadActionItemView object = (ReadyToDownloadActionItemView) o;
    // If the previous model is another type, nothing can be diffed, so the full bind runs.
    if (!(previousModel instanceof ReadyToDownloadActionItemViewModel)) {
      bind(object);
      return;
    }
    ReadyToDownloadActionItemViewModel that = (ReadyToDownloadActionItemViewModel) previousModel;
    // A listener is pushed only when its presence flips between null and non-null. When both old
    // and new are non-null, the view keeps the listener it already holds.
    if ((downloadOtherVideosClickListener_OnClickListener == null) != (that.downloadOtherVideosClickListener_OnClickListener == null)) {
      object.setDownloadOtherVideosClickListener(downloadOtherVideosClickListener_OnClickListener);
    }
    if (downloadButtonVisible_Boolean != that.downloadButtonVisible_Boolean) {
      object.setDownloadButtonVisible(downloadButtonVisible_Boolean);
    }
    if ((downloadButtonClickListener_OnClickListener == null) != (that.downloadButtonClickListener_OnClickListener == null)) {
      object.setDownloadButtonClickListener(downloadButtonClickListener_OnClickListener);
    }
    if (downloadOtherVideoButtonVisible_Boolean != that.downloadOtherVideoButtonVisible_Boolean) {
      object.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible_Boolean);
    }
    if ((upgradeClickListener_OnClickListener == null) != (that.upgradeClickListener_OnClickListener == null)) {
      object.setUpgradeClickListener(upgradeClickListener_OnClickListener);
    }
    // Flags are pushed only when they differ from the previous model's values.
    if (pro_Boolean != that.pro_Boolean) {
      object.setPro(pro_Boolean);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item spans the full row in a grid: with 2 total spans it takes both.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // 0 leaves the view type to Epoxy, which assigns one per model class.
    return 0;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
