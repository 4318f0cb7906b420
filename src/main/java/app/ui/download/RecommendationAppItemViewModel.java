/*
 * An Epoxy model for one recommended app. It requires a RecommendationApp, takes an optional click
 * listener, builds a RecommendationAppItemView in code and copies both values into the view in
 * bind. handlePostBind then reads them back from the view to set the title text, load the icon
 * through Glide with center cropping and attach the listener to the whole item. A missing app is
 * caught when the model is added to a controller, before any binding happens.
 */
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

public final class RecommendationAppItemViewModel
    extends com.airbnb.epoxy.EpoxyModel
    implements com.airbnb.epoxy.GeneratedModel {
  public RecommendationApp recommendationApp;

  /**
   * Records which required values were given. Bit 0 is set by setRecommendationApp and checked in
   * addTo.
   */
  public final BitSet setFields = new BitSet(2);

  public View.OnClickListener
      clickListener_OnClickListener = null;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Fails at add time if setRecommendationApp was never called. Otherwise post-bind would read
    // an unset app from the view and throw there instead.
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for setRecommendationApp");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    Intrinsics.checkNotNullParameter(context, "context");
    View view = new RecommendationAppItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(Object o, int position) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The title and icon are refreshed on every post-bind, even when the diffing bind left the app
    // unchanged.
    TextView textView = (TextView) object.binding.appName;
    textView.setText(object.getRecommendationApp().getTitle());
    // The Glide request is tied to the view's context and passed through
    // GlideRequestFactory.create. centerCrop then scales the image to fill the icon bounds,
    // cropping what overflows, and into starts the load.
    com.bumptech.glide.RequestBuilder<Drawable> load = com.bumptech.glide.Glide.with(object.getContext())
        .load(object.getRecommendationApp().getIcon());
    Intrinsics.checkNotNullExpressionValue(load, "with(context)\n          \u2026d(recommendationApp.icon)");
    Context context = object.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    GlideRequestFactory.create(load, context).centerCrop()
        .into((ShapeableImageView) object.binding.icon);
    // The listener goes on the item view itself, so a tap anywhere on the entry triggers it. A
    // null listener clears any handler.
    object.setOnClickListener(object.getClickListener());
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
    if (!(o instanceof RecommendationAppItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendationAppItemViewModel that = (RecommendationAppItemViewModel) o;
    Objects.requireNonNull(that);
    // The app is compared with its own equals, null-safely.
    if (recommendationApp != null ? !recommendationApp.equals(that.recommendationApp) : that.recommendationApp != null) {
      return false;
    }
    // The listener counts only by presence, so two different non-null listeners compare equal.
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
    // The listener adds 1 when present and 0 otherwise, matching the presence-only rule in equals.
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
  public void unbind(Object o) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    // Clears the listener reference stored on the view when it is unbound.
    object.setClickListener(null);

  }

  @Override
  public void bind(Object o) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    // addTo guarantees the app was set, and the model's setter rejected null, so the view's
    // non-null setter does not throw here.
    object.setClickListener(clickListener_OnClickListener);
    object.setRecommendationApp(recommendationApp);
  }

  @Override
  public void bind(Object o, com.airbnb.epoxy.EpoxyModel previousModel) {
    RecommendationAppItemView object = (RecommendationAppItemView) o;
    if (!(previousModel instanceof RecommendationAppItemViewModel)) {
      object.setClickListener(clickListener_OnClickListener);
      object.setRecommendationApp(recommendationApp);
      return;
    }
    RecommendationAppItemViewModel that = (RecommendationAppItemViewModel) previousModel;
    // A listener is pushed only when its presence flips. When both old and new are non-null, the
    // view keeps its existing listener.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // The app is pushed only when it differs from the previous model's app.
    if (recommendationApp != null ? !recommendationApp.equals(that.recommendationApp) : that.recommendationApp != null) {
      object.setRecommendationApp(recommendationApp);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item spans the full row in a grid: with 4 total spans it takes all 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // 0 leaves the view type to Epoxy, which assigns one per model class.
    return 0;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in code, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Required: sets bit 0 of setFields, which addTo checks. Null is rejected.
   */
  public RecommendationAppItemViewModel setRecommendationApp(RecommendationApp recommendationApp) {
    if (recommendationApp == null) {
      throw new IllegalArgumentException("recommendationApp cannot be null");
    }
    setFields.set(0);
    onMutation();
    this.recommendationApp = recommendationApp;
    return this;
  }

  /**
   * Optional: null is allowed and leaves the entry with no click handler after post-bind.
   */
  public RecommendationAppItemViewModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }
}
