package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy model for ReadyToDownloadActionItemView; the visibility rules are applied in c(), after
 * bind has copied the flags onto the view.
 */
public final class ReadyToDownloadActionItemViewModel
    extends com.airbnb.epoxy.s_2
    implements com.airbnb.epoxy.a0_2, ReadyToDownloadActionItemViewModelBuilder {
  public boolean downloadButtonVisible_Boolean = false;

  public boolean downloadOtherVideoButtonVisible_Boolean = false;

  public boolean pro_Boolean = false;

  public View.OnClickListener downloadButtonClickListener_OnClickListener = null;

  public View.OnClickListener downloadOtherVideosClickListener_OnClickListener = null;

  public View.OnClickListener upgradeClickListener_OnClickListener = null;

  public ReadyToDownloadActionItemViewModelBuilder readyToDownloadLayout() {
    r("ready_to_download_action_item_view");
    return this;
  }

  @Override
  public void h(com.airbnb.epoxy.n controller) {
    controller.addInternal(this);
    i(controller);
  }

  @Override
  public View m(ViewGroup parent) {
    View view = new ReadyToDownloadActionItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadButtonVisible(boolean downloadButtonVisible) {
    u();
    this.downloadButtonVisible_Boolean = downloadButtonVisible;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadOtherVideoButtonVisible(
      boolean downloadOtherVideoButtonVisible) {
    u();
    this.downloadOtherVideoButtonVisible_Boolean = downloadOtherVideoButtonVisible;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder pro(boolean pro) {
    u();
    this.pro_Boolean = pro;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadButtonClickListener(
     View.OnClickListener downloadButtonClickListener) {
    u();
    this.downloadButtonClickListener_OnClickListener = downloadButtonClickListener;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder downloadOtherVideosClickListener(
      View.OnClickListener downloadOtherVideosClickListener) {
    u();
    this.downloadOtherVideosClickListener_OnClickListener = downloadOtherVideosClickListener;
    return this;
  }

  public ReadyToDownloadActionItemViewModelBuilder upgradeClickListener(
      View.OnClickListener upgradeClickListener) {
    u();
    this.upgradeClickListener_OnClickListener = upgradeClickListener;
    return this;
  }

  /**
   * Visibility follows downloadButtonVisible and pro: pro with download shows downloadVideoButton;
   * non-pro with download shows downloadAndUpgradeAction; no download shows only extraSpace.
   * Example: visible=true, pro=false gives the upgrade row and a GONE spacer.
   */
  @Override
  public void c(Object o, int position) {
    ReadyToDownloadActionItemView object = (ReadyToDownloadActionItemView) o;
    z("The model was changed during the bind call.", position);
    View downloadVideoButton = object.binding.downloadVideoButton;
    Intrinsics.checkNotNullExpressionValue(downloadVideoButton, "binding.downloadVideoButton");
    downloadVideoButton.setVisibility((object.downloadButtonVisible && object.pro) ? View.VISIBLE : View.GONE);
    object.binding.downloadVideoButton.setOnClickListener(object.getDownloadButtonClickListener());
    object.binding.downloadOtherVideoButton.setOnClickListener(object.getDownloadOtherVideosClickListener());

    View downloadOtherVideoButton = object.binding.downloadOtherVideoButton;
    Intrinsics.checkNotNullExpressionValue(downloadOtherVideoButton, "binding.downloadOtherVideoButton");
    downloadOtherVideoButton.setVisibility(object.downloadOtherVideoButtonVisible ? View.VISIBLE : View.GONE);
    object.binding.upgradePro.setOnClickListener(object.getUpgradeClickListener());
    // The ads-backed download area reuses the download button's listener, so both routes fire the
    // same handler.
    object.binding.downloadVideoAndViewAds.setOnClickListener(object.getDownloadButtonClickListener());
    View downloadAndUpgradeAction = object.binding.downloadAndUpgradeAction;
    Intrinsics.checkNotNullExpressionValue(downloadAndUpgradeAction, "binding.downloadAndUpgradeAction");
    downloadAndUpgradeAction.setVisibility((!object.pro && object.downloadButtonVisible) ? View.VISIBLE : View.GONE);
    View extraSpace = object.binding.extraSpace;
    Intrinsics.checkNotNullExpressionValue(extraSpace, "binding.extraSpace");
    extraSpace.setVisibility(object.downloadButtonVisible ? View.GONE : View.VISIBLE);
  }

  @Override
  public void e(Object o, int position) {
    z("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Listeners are compared only by whether they are null, so swapping one non-null listener for
   * another does not count as a change.
   */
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

  /**
   * Listener terms add 1 when set and 0 when null, matching equals, so lambdas rebuilt on each
   * pass do not change the hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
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

  /**
   * Clears all three listeners on unbind so a recycled view keeps no handlers from the previous
   * model.
   */
  @Override
  public void y(Object o) {
    ReadyToDownloadActionItemView object = (ReadyToDownloadActionItemView) o;
    object.setDownloadButtonClickListener(null);

    object.setDownloadOtherVideosClickListener(null);

    object.setUpgradeClickListener(null);

  }

  public void bind(ReadyToDownloadActionItemView object) {
    object.setDownloadOtherVideosClickListener(downloadOtherVideosClickListener_OnClickListener);
    object.setDownloadButtonVisible(downloadButtonVisible_Boolean);
    object.setDownloadButtonClickListener(downloadButtonClickListener_OnClickListener);
    object.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible_Boolean);
    object.setUpgradeClickListener(upgradeClickListener_OnClickListener);
    object.setPro(pro_Boolean);
  }

  @Override
  public void j(Object o) {
    bind((ReadyToDownloadActionItemView) o);
  }

  /**
   * Because listeners are diffed by nullness, a new non-null listener replacing an older one is
   * not pushed here; the view keeps the one set earlier.
   */
  @Override
  public void k(Object o, com.airbnb.epoxy.s_2 previousModel) {
    ReadyToDownloadActionItemView object = (ReadyToDownloadActionItemView) o;
    if (!(previousModel instanceof ReadyToDownloadActionItemViewModel)) {
      bind(object);
      return;
    }
    ReadyToDownloadActionItemViewModel that = (ReadyToDownloadActionItemViewModel) previousModel;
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
    if (pro_Boolean != that.pro_Boolean) {
      object.setPro(pro_Boolean);
    }
  }

  @Override
  public int o(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int p() {
    return 0;
  }

  @Override
  public int n() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.airbnb.epoxy.s_2 q(long id) {
    super.q(id);
    return this;
  }
}
