package app.ui.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import java.util.BitSet;
import java.util.Objects;

import app.bridge.GlideRequestFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy model for RecommendationAppItemView; bit 0 of setFields marks recommendationApp as
 * required.
 */
public final class RecommendationAppItemViewModel
    extends com.airbnb.epoxy.s_2
    implements com.airbnb.epoxy.a0_2 {
  public RecommendationApp recommendationApp;

  public final BitSet setFields = new BitSet(2);

  public View.OnClickListener
      clickListener_OnClickListener = null;

  /**
   * The required-field check runs after the model is added; a model lacking bit 0 throws here,
   * before any bind.
   */
  @Override
  public void h(com.airbnb.epoxy.n controller) {
    controller.addInternal(this);
    i(controller);
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for setRecommendationApp");
    }
  }

  @Override
  public View m(ViewGroup parent) {
    Context context = parent.getContext();
    Intrinsics.checkNotNullParameter(context, "context");
    View view = new RecommendationAppItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Reads the app from the view, so j()/k() must already have run; the icon is loaded through
   * Glide into the ShapeableImageView, and the listener goes on the whole row.
   */
  @Override
  public void c(Object o, int position) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    z("The model was changed during the bind call.", position);
    TextView textView = (TextView) object.binding.appName;
    textView.setText(object.getRecommendationApp().getTitle());
    com.bumptech.glide.h_2<Drawable> load = com.bumptech.glide.b_2.e(object.getContext())
        .j(object.getRecommendationApp().getIcon());
    Intrinsics.checkNotNullExpressionValue(load, "with(context)\n          \u2026d(recommendationApp.icon)");
    Context context = object.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    ((com.bumptech.glide.h_2) GlideRequestFactory.create(load, context).b())
        .D((ShapeableImageView) object.binding.icon);
    object.setOnClickListener(object.getClickListener());
  }

  @Override
  public void e(Object o, int position) {
    z("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The app is compared by value and the listener only by nullness, matching hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecommendationAppItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendationAppItemViewModel that = (RecommendationAppItemViewModel) o;
    Objects.requireNonNull(that);
    if (recommendationApp != null ? !recommendationApp.equals(that.recommendationApp) : that.recommendationApp != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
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
    result = 31 * result + (recommendationApp != null ? recommendationApp.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendationAppItemViewModel_{"
        + "recommendationApp_RecommendationApp=" + recommendationApp
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void y(Object o) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    object.setClickListener(null);

  }

  @Override
  public void j(Object o) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    object.setClickListener(clickListener_OnClickListener);
    object.setRecommendationApp(recommendationApp);
  }

  /**
   * A previous model of another type gets every field; a same-type one gets only the fields that
   * changed.
   */
  @Override
  public void k(Object o, com.airbnb.epoxy.s_2 previousModel) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    if (!(previousModel instanceof RecommendationAppItemViewModel)) {
      object.setClickListener(clickListener_OnClickListener);
      object.setRecommendationApp(recommendationApp);
      return;
    }
    RecommendationAppItemViewModel that = (RecommendationAppItemViewModel) previousModel;
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (recommendationApp != null ? !recommendationApp.equals(that.recommendationApp) : that.recommendationApp != null) {
      object.setRecommendationApp(recommendationApp);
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
