/*
 * A media summary row showing a thumbnail, title, author, duration, source badge and a downloaded
 * mark. The constructor inflates the layout, binds six child views and prepares a lazily created
 * spinner. The setters only store values, and updateViews then renders all of them at once, so
 * updateViews must run after the setters for changes to appear. The thumbnail is loaded with
 * Glide, with the spinner as placeholder, a transparent drawable on error and a 300 ms cross-fade.
 */
package app.ui.download;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.TextViewUtils;
import app.bridge.ViewBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import kotlin.Lazy;
import kotlin.LazyKt;
import databinding.MediaInfoItemBinding;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.video.downloader.snapx.domain.model.MediaSource;

public final class MediaInfoItemView extends ConstraintLayout {

  public final MediaInfoItemBinding binding;
  /**
   * Created on the first getCircularProgressDrawable call by CircularProgressDrawableFactory, then
   * reused for every later load in this view.
   */
  public final Lazy circularProgressDrawable;

  /**
   * These fields are read only by updateViews; setting them has no visible effect until it runs.
   */
  public String mediaTitle;
  public String authorName;
  public String duration;
  public String mediaIconUrl;
  public boolean downloaded;
  public MediaSource mediaSource;

  /**
   * Uses the same missingId pattern as the other row views, so the exception names the first child
   * that is absent. The lazy spinner is set up only after all six views are found.
   */
  public MediaInfoItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.media_info_item_view, this);
    // Tracks the id being looked up so a missing view can be reported by name.
    int missingId = R.id.author_name;
    TextView authorNameView = (TextView) ViewBinder.findChildViewById(this, R.id.author_name);
    if (authorNameView != null) {
      missingId = R.id.duration;
      TextView durationView = (TextView) ViewBinder.findChildViewById(this, R.id.duration);
      if (durationView != null) {
        missingId = R.id.mark_downloaded_icon;
        ImageView markDownloadedIcon = (ImageView) ViewBinder.findChildViewById(this, R.id.mark_downloaded_icon);
        if (markDownloadedIcon != null) {
          missingId = R.id.media_source;
          MediaSourceView mediaSourceView = (MediaSourceView) ViewBinder.findChildViewById(this, R.id.media_source);
          if (mediaSourceView != null) {
            missingId = R.id.title;
            TextView titleView = (TextView) ViewBinder.findChildViewById(this, R.id.title);
            if (titleView != null) {
              missingId = R.id.video_icon;
              ShapeableImageView videoIcon = (ShapeableImageView) ViewBinder.findChildViewById(this, R.id.video_icon);
              if (videoIcon != null) {
                binding = new MediaInfoItemBinding(this, authorNameView, durationView, markDownloadedIcon,
                    mediaSourceView, titleView, videoIcon);
                CircularProgressDrawableFactory factory = new CircularProgressDrawableFactory(context);
                circularProgressDrawable = LazyKt.lazy(factory);
                return;
              }
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private final CircularProgressDrawable getCircularProgressDrawable() {
    return (CircularProgressDrawable) circularProgressDrawable.getValue();
  }

  public final String getAuthorName() {
    return authorName;
  }

  public final String getDuration() {
    return duration;
  }

  public final String getMediaIconUrl() {
    return mediaIconUrl;
  }

  public final MediaSource getMediaSource() {
    return mediaSource;
  }

  public final String getMediaTitle() {
    return mediaTitle;
  }

  public final void setAuthorName(String str) {
    authorName = str;
  }

  public final void setDownloaded(boolean z) {
    downloaded = z;
  }

  public final void setDuration(String str) {
    duration = str;
  }

  public final void setMediaIconUrl(String str) {
    mediaIconUrl = str;
  }

  public final void setMediaSource(MediaSource mediaSource) {
    this.mediaSource = mediaSource;
  }

  public final void setMediaTitle(String str) {
    mediaTitle = str;
  }

  public final void updateViews() {
    MediaSource mediaSource = this.mediaSource;
    // A null source leaves the source badge as it was rather than clearing it.
    if (mediaSource != null) {
      binding.mediaSource.setMediaSource(mediaSource);
    }
    // The request uses the spinner as placeholder, a fully transparent ColorDrawable as its error
    // image, a 300 ms cross-fade and centerCrop, and then loads into videoIcon.
    RequestBuilder request = (RequestBuilder) Glide.with(getContext())
        .load(mediaIconUrl)
        .placeholder(getCircularProgressDrawable());
    RequestBuilder placeholderRequest = (RequestBuilder) request
        .error(new ColorDrawable(0x00000000));
    DrawableTransitionOptions options = new DrawableTransitionOptions();
    DrawableCrossFadeFactory transition = new DrawableCrossFadeFactory.Builder(300).build();
    options.crossFade(transition);

    RequestBuilder fade = placeholderRequest.transition(options);
    final RequestBuilder bitmapRequest = (RequestBuilder) fade.centerCrop();
    bitmapRequest.into(binding.videoIcon);

    final TextView title = binding.title;

    final String text = mediaTitle;
    String actualText = null;
    // A null or empty title both fall through to the cw_no_title string.
    if (text != null && (text.length() > 0)) {
      actualText = text;
    }

    if (actualText == null) {
      actualText = this.getResources().getString(R.string.cw_no_title);
    }

    title.setText(actualText);

    final TextView authorName = binding.authorName;
    // Adds an "@" prefix, so an author of "creator" shows "@creator". A null author passes null to
    // setOptionalText.
    TextViewUtils.setOptionalText(authorName, (this.authorName == null) ? null : "@" + this.authorName);

    final TextView duration = binding.duration;
    String fullDurationMessage = null;

    // Combines the resource label with the value, for example "<label>: 01:30". A null duration
    // leaves the message null.
    if (this.duration != null) {
      String durationStringResourceString = this.getResources().getString(R.string.cw_duration);
      fullDurationMessage = durationStringResourceString + ": " + this.duration;
    }

    TextViewUtils.setOptionalText(duration, fullDurationMessage);

    final View markDownloadedIcon = binding.markDownloadedIcon;

    // The downloaded mark is shown only when downloaded is true and is otherwise removed from
    // layout.
    markDownloadedIcon.setVisibility(downloaded ? View.VISIBLE : View.GONE);

  }
}
