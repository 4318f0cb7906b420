/*
 * Frame layout that inflates the download guide layout into itself and binds its guideline child.
 * It holds the media source and pro flag that the list model sets in its bind methods and reads
 * again in its post-bind step to draw the guidelines.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.DownloadGuideItemBinding;
import app.bridge.ViewBinder;
import com.video.downloader.snapx.domain.model.MediaSource;
import app.signals.Checks;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

public final class DownloadGuideItemView extends FrameLayout {
   public final DownloadGuideItemBinding binding;
   public MediaSource mediaSource;
   public boolean pro;

   public DownloadGuideItemView(Context context) {
      super(context, null);
      // Passing this as root attaches the inflated children here, which is why the lookup below
      // searches this view.
      LayoutInflater.from(context).inflate(R.layout.download_guide_item_view, this);
      int id = R.id.guideView;
      DownloadGuidelineView downloadGuidelineView = (DownloadGuidelineView)ViewBinder.bind(this, id);
      // A null lookup aborts construction with the resource name of the missing id, so binding is
      // never left null.
      if (downloadGuidelineView != null) {
         this.binding = new DownloadGuideItemBinding(this, downloadGuidelineView);
      } else {
         String missingId = this.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   /**
    * Without an earlier setMediaSource this never returns normally: it ends in an exception rather
    * than a null result.
    */
   public final MediaSource getMediaSource() {
      MediaSource x = this.mediaSource;
      if (x != null) {
         return x;
      } else {
         Checks.throwUninitializedPropertyAccessException("mediaSource");
         throw null;
      }
   }

   public final void setMediaSource(MediaSource mediaSource) {
      Checks.checkNotNullParameter(mediaSource, "<set-?>");
      this.mediaSource = mediaSource;
   }

   /**
    * Only stores the flag; nothing is redrawn until the model's post-bind step reads it.
    */
   public final void setPro(boolean pro) {
      this.pro = pro;
   }
}
