/*
 * A row view for an in-progress download that inflates its layout and collects six child views
 * into a binding. It draws nothing on its own. Its fields are written by
 * MediaDownloadingActionItemViewModel_.bind and read back in that model's handlePostBind, which
 * sets the labels, the progress bar, the counter and the click listeners. The setters therefore
 * only store values; the widgets change only when handlePostBind runs.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.bridge.ViewBinder;
import app.signals.Checks;
import databinding.MediaDownloadingActionItemBinding;
import app.home.MediaItemUiState;

public final class MediaDownloadingActionItemView extends ConstraintLayout {

  public final MediaDownloadingActionItemBinding binding;

  /**
   * When true, handlePostBind shows the paused title and a resume button instead of the
   * percentage.
   */
  public boolean paused;
  /**
   * A percentage used both in the title text and as the progress bar value.
   */
  public int progress;
  /**
   * The downloaded/total counter is shown only when this is greater than 1.
   */
  public int totalItemCount;
  public int downloadedItemCount;
  /**
   * Stored here and attached to the buttons by the model's handlePostBind, not by the setters.
   */
  public View.OnClickListener pauseButtonClickListener;
  public View.OnClickListener cancelButtonClickListener;

  public MediaItemUiState mediaItemUiState;

  /**
   * Before each lookup, missingId is set to the id being looked up. If a view is absent, the
   * exception names the first one missing, and the remaining lookups are skipped. Finding all six
   * views returns early with the binding set.
   */
  public MediaDownloadingActionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.media_downloading_action_item_view, this);
    // Tracks the id being looked up so a missing view can be reported by name.
    int missingId = R.id.cancel_button;
    TextView cancelButton = (TextView) ViewBinder.findChildViewById(this, R.id.cancel_button);
    if (cancelButton != null) {
      missingId = R.id.download_progress;
      ProgressBar downloadProgress = (ProgressBar) ViewBinder.findChildViewById(this, R.id.download_progress);
      if (downloadProgress != null) {
        missingId = R.id.download_progress_title;
        TextView downloadProgressTitle = (TextView) ViewBinder.findChildViewById(this, R.id.download_progress_title);
        if (downloadProgressTitle != null) {
          missingId = R.id.downloading_button_divider;
          View downloadingButtonDivider = ViewBinder.findChildViewById(this, R.id.downloading_button_divider);
          if (downloadingButtonDivider != null) {
            missingId = R.id.number_downloaded_item;
            TextView numberDownloadedItem = (TextView) ViewBinder.findChildViewById(this, R.id.number_downloaded_item);
            if (numberDownloadedItem != null) {
              missingId = R.id.pause_button;
              TextView pauseButton = (TextView) ViewBinder.findChildViewById(this, R.id.pause_button);
              if (pauseButton != null) {
                binding = new MediaDownloadingActionItemBinding(this, cancelButton, downloadProgress,
                    downloadProgressTitle, downloadingButtonDivider, numberDownloadedItem, pauseButton);
                return;
              }
            }
          }
        }
      }
    }
    // Turns the failing id into its resource name for the error message.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public View.OnClickListener getCancelButtonClickListener() {
    return cancelButtonClickListener;
  }

  public int getDownloadedItemCount() {
    return downloadedItemCount;
  }

  /**
   * If the field is unset, this calls Checks.throwUninitializedPropertyAccessException, and if
   * that returns, `throw null` raises a NullPointerException.
   */
  public MediaItemUiState getMediaItemUiState() {
    MediaItemUiState mediaItemUiState = this.mediaItemUiState;
    if (mediaItemUiState != null) {
      return mediaItemUiState;
    } else {
      Checks.throwUninitializedPropertyAccessException("mediaItemUiState");
      throw null;
    }
  }

  public View.OnClickListener getPauseButtonClickListener() {
    return pauseButtonClickListener;
  }

  public int getProgress() {
    return progress;
  }

  public int getTotalItemCount() {
    return totalItemCount;
  }

  /**
   * Each setter only stores its value; the buttons get the listener in the next handlePostBind.
   */
  public void setCancelButtonClickListener(View.OnClickListener onClickListener) {
    cancelButtonClickListener = onClickListener;
  }

  public void setDownloadedItemCount(int downloadedItemCount) {
    this.downloadedItemCount = downloadedItemCount;
  }

  public void setMediaItemUiState(MediaItemUiState mediaItemUiState) {
    this.mediaItemUiState = mediaItemUiState;
  }

  public void setPauseButtonClickListener(View.OnClickListener onClickListener) {
    pauseButtonClickListener = onClickListener;
  }

  public void setPaused(boolean paused) {
    this.paused = paused;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public void setTotalItemCount(int totalItemCount) {
    this.totalItemCount = totalItemCount;
  }
}
