/*
 * Constraint layout that inflates the recommendation video layout into itself and binds four
 * children: author icon, author name, thumbnail and video name. The constructor fails if any of
 * them is absent. The view also holds the video to show and a click listener; the getters and
 * setters here only store and return them.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;
import app.itembinding.RecommendationVideoItemBinding;
import app.signals.Checks;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

public final class RecommendationVideoItemView extends ConstraintLayout {
   /**
    * Set once in the constructor when all four children are found, so it is never null afterwards.
    */
   public final RecommendationVideoItemBinding binding;
   /**
    * May be null; getClickListener returns whatever was last set, including null.
    */
   public OnClickListener clickListener;
   public RecommendationVideo video;

   public RecommendationVideoItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.recommendation_video_item_view, this);
      // id follows the child being looked up, so the exception below names the first one missing.
      int id = R.id.author_icon;
      // Children are looked up in a fixed order: icon, name, thumbnail, then video name; the first
      // null stops the chain.
      ShapeableImageView authorIcon = (ShapeableImageView)ViewBinder.bind(this, R.id.author_icon);
      if (authorIcon != null) {
         id = R.id.author_name;
         TextView authorName = (TextView)ViewBinder.bind(this, R.id.author_name);
         if (authorName != null) {
            id = R.id.thumbnail;
            ShapeableImageView thumbnail = (ShapeableImageView)ViewBinder.bind(this, R.id.thumbnail);
            if (thumbnail != null) {
               id = R.id.video_name;
               TextView videoName = (TextView)ViewBinder.bind(this, R.id.video_name);
               if (videoName != null) {
                  this.binding = new RecommendationVideoItemBinding(this, authorIcon, authorName, thumbnail, videoName);
                  return;
               }
            }
         }
      }

      // Reached only when a lookup returned null.
      String missingId = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public final OnClickListener getClickListener() {
      return this.clickListener;
   }

   /**
    * Without an earlier setVideo this never returns normally: it ends in an exception rather than
    * a null result.
    */
   public final RecommendationVideo getVideo() {
      RecommendationVideo x = this.video;
      if (x != null) {
         return x;
      } else {
         Checks.throwUninitializedPropertyAccessException("video");
         throw null;
      }
   }

   /**
    * Only stores the listener; nothing here attaches it to a child view.
    */
   public final void setClickListener(OnClickListener listener) {
      this.clickListener = listener;
   }

   public final void setVideo(RecommendationVideo video) {
      Checks.checkNotNullParameter(video, "<set-?>");
      this.video = video;
   }
}
