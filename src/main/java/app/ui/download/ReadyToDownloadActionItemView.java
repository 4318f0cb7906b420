/*
 * A vertical LinearLayout that inflates the ready-to-download action layout and resolves its six
 * child views into a binding. It also stores the flags and click listeners a list model assigns to
 * it. The setters only record values and never touch the child views.
 * ReadyToDownloadActionItemViewModel.handlePostBind later reads these fields and the binding to
 * set each child's visibility and listener, so the fields must be set before that call.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyToDownloadActionItemView extends LinearLayout {
  /**
   * Holds the six resolved children. It is assigned only when every lookup succeeds, so a
   * constructed view has a complete binding.
   */
  public final app.bindings.ReadyToDownloadActionItemViewBinding binding;

  /**
   * Read in the model's post-bind step, where downloadButtonVisible and pro together pick which
   * download control shows.
   */
  public boolean downloadButtonVisible;

  public View.OnClickListener downloadButtonClickListener;

  public boolean pro;

  public View.OnClickListener downloadOtherVideosClickListener;

  /**
   * Controls only the other-video button and is independent of pro.
   */
  public boolean downloadOtherVideoButtonVisible;

  public View.OnClickListener upgradeClickListener;

  public ReadyToDownloadActionItemView( Context context) {
    super(context, null);
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflating with this view as root attaches the layout's children directly under it, so the
    // lookups below search this view.
    LayoutInflater.from(context).inflate(R.layout.ready_to_download_action_item_view, this);
    // id is updated before each lookup, so when one returns null, id still names the child that
    // was missing. The nested checks stop at the first missing child.
    int id = R.id.download_and_upgrade_action;
    LinearLayout downloadAndUpgradeAction =
        (LinearLayout) ViewBinder.findChildViewById(this, R.id.download_and_upgrade_action);
    if (downloadAndUpgradeAction != null) {
      id = R.id.download_other_video_button;
      TextView downloadOtherVideoButton =
          (TextView) ViewBinder.findChildViewById(this, R.id.download_other_video_button);
      if (downloadOtherVideoButton != null) {
        id = R.id.download_video_and_view_ads;
        LinearLayout downloadVideoAndViewAds =
            (LinearLayout) ViewBinder.findChildViewById(this, R.id.download_video_and_view_ads);
        if (downloadVideoAndViewAds != null) {
          id = R.id.download_video_button;
          TextView downloadVideoButton =
              (TextView) ViewBinder.findChildViewById(this, R.id.download_video_button);
          if (downloadVideoButton != null) {
            id = R.id.extra_space;
            Space extraSpace = (Space) ViewBinder.findChildViewById(this, R.id.extra_space);
            if (extraSpace != null) {
              id = R.id.upgrade_pro;
              LinearLayout upgradePro = (LinearLayout) ViewBinder.findChildViewById(this, R.id.upgrade_pro);
              if (upgradePro != null) {
                binding = new app.bindings.ReadyToDownloadActionItemViewBinding(this, downloadAndUpgradeAction,
                    downloadOtherVideoButton, downloadVideoAndViewAds, downloadVideoButton, extraSpace, upgradePro);
                // Set after inflation, so the children stack top to bottom.
                setOrientation(LinearLayout.VERTICAL);
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed. getResourceName turns the integer id into its resource
    // name for the message; for example, a missing extra space child reports the extra_space name.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void setDownloadButtonVisible(boolean downloadButtonVisible) {
    this.downloadButtonVisible = downloadButtonVisible;
  }

  public final View.OnClickListener getDownloadButtonClickListener() {
    return downloadButtonClickListener;
  }

  public final void setDownloadButtonClickListener(View.OnClickListener downloadButtonClickListener) {
    this.downloadButtonClickListener = downloadButtonClickListener;
  }

  public final void setPro(boolean pro) {
    this.pro = pro;
  }

  public final View.OnClickListener getDownloadOtherVideosClickListener() {
    return downloadOtherVideosClickListener;
  }

  public final void setDownloadOtherVideosClickListener(View.OnClickListener downloadOtherVideosClickListener) {
    this.downloadOtherVideosClickListener = downloadOtherVideosClickListener;
  }

  public final void setDownloadOtherVideoButtonVisible(boolean downloadOtherVideoButtonVisible) {
    this.downloadOtherVideoButtonVisible = downloadOtherVideoButtonVisible;
  }

  public final View.OnClickListener getUpgradeClickListener() {
    return upgradeClickListener;
  }

  public final void setUpgradeClickListener(View.OnClickListener upgradeClickListener) {
    this.upgradeClickListener = upgradeClickListener;
  }
}
