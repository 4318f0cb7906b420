/*
 * A ConstraintLayout for one recommended-app entry. It inflates its layout, resolves the name text
 * and icon image into a binding, and holds a RecommendationApp and a click listener.
 * RecommendationAppItemViewModel assigns these in bind and reads them back in handlePostBind to
 * fill the title, load the icon and set the click handler.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import app.signals.RecommendationAppItemViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationAppItemView extends ConstraintLayout {
  public RecommendationApp recommendationApp;

  public final RecommendationAppItemViewBinding binding;

  public View.OnClickListener clickListener;

  public RecommendationAppItemView(Context context,  AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.recommendation_app_item_view, this);
    // id is updated before each lookup, so the exception below names the first missing child.
    int id = R.id.app_name;
    TextView appName = (TextView) ViewBinder.findChildViewById(this, R.id.app_name);
    if (appName != null) {
      id = R.id.icon;
      ShapeableImageView icon = (ShapeableImageView) ViewBinder.findChildViewById(this, R.id.icon);
      if (icon != null) {
        binding = new RecommendationAppItemViewBinding(this, appName, icon);
        return;
      }
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final RecommendationApp getRecommendationApp() {
    RecommendationApp app = recommendationApp;
    // Reading before setRecommendationApp throws UninitializedPropertyAccessException instead of
    // returning null, so the model's bind must run before its post-bind step reads this.
    if (app == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recommendationApp");
      throw null;
    }
    return app;
  }

  public final void setRecommendationApp(RecommendationApp recommendationApp) {
    // Rejects null with an exception that names the setter parameter.
    Intrinsics.checkNotNullParameter(recommendationApp, "<set-?>");
    this.recommendationApp = recommendationApp;
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }
}
