/*
 * Row view for one recommended app. The constructor inflates the layout, checks that each required
 * child exists, keeps the view and three children in a binding, sets a ripple background and
 * starts an endless spin on one star image. The app and click listener are only stored here: the
 * Epoxy model sets them on bind and reads them back after bind to show the title, load the icon
 * and attach the listener.
 */
package app.recommendation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;
import bindings.ShapeImageBinding;
import kotlin.jvm.internal.Intrinsics;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;

public final class AppItemView extends ConstraintLayout {
   public final ShapeImageBinding binding;
   public RecommendationApp app;
   public View.OnClickListener clickListener;

   public AppItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.app_item_view, this);
      // Every required child is looked up in turn; the first one missing is reported by its id.
      int missingId = R.id.btnStar1;
      if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar1) != null) {
         missingId = R.id.btnStar2;
         if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar2) != null) {
            missingId = R.id.btnStar3;
            if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar3) != null) {
               missingId = R.id.btnStar4;
               if ((ImageView) ViewBinder.findChildViewById(this, R.id.btnStar4) != null) {
                  missingId = R.id.btnStar5;
                  ImageView btnStar5 = (ImageView) ViewBinder.findChildViewById(this, R.id.btnStar5);
                  if (btnStar5 != null) {
                     missingId = R.id.icon;
                     ShapeableImageView icon = (ShapeableImageView) ViewBinder.findChildViewById(this, R.id.icon);
                     if (icon != null) {
                        missingId = R.id.install;
                        if ((TextView) ViewBinder.findChildViewById(this, R.id.install) != null) {
                           missingId = R.id.stars;
                           if ((LinearLayout) ViewBinder.findChildViewById(this, R.id.stars) != null) {
                              missingId = R.id.title;
                              TextView title = (TextView) ViewBinder.findChildViewById(this, R.id.title);
                              if (title != null) {
                                 // Of the children only btnStar5, the icon and the title are kept;
                                 // the rest are checked for presence only.
                                 this.binding = new ShapeImageBinding(this, btnStar5, icon, title);
                                 this.setBackgroundResource(R.drawable.ripple_rounded_background);
                                 // Pivot type 1 is RELATIVE_TO_SELF, so the image turns a full 360
                                 // degrees around its own centre.
                                 Animation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                                 animation.setDuration(600L);
                                 animation.setStartOffset(500L);
                                 // A repeat count of -1 is Animation.INFINITE: after a 500 ms
                                 // delay the turn repeats every 600 ms at constant speed from the
                                 // linear interpolator.
                                 animation.setRepeatCount(-1);
                                 animation.setInterpolator(new LinearInterpolator());
                                 btnStar5.startAnimation(animation);
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup failed; the resource name of that id goes into the message.
      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final RecommendationApp getApp() {
      RecommendationApp app = this.app;
      // The field has no default, so reading app before setApp has run throws instead of returning
      // null.
      if (app == null) {
         Intrinsics.throwUninitializedPropertyAccessException("app");
         throw null;
      }
      return app;
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final void setApp(RecommendationApp app) {
      // Null is rejected, so once set the field never holds null again.
      Intrinsics.checkNotNullParameter(app, "<set-?>");
      this.app = app;
   }

   public final void setClickListener(View.OnClickListener listener) {
      this.clickListener = listener;
   }
}
