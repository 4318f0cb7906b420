/*
 * Epoxy model for one AppItemView row. Builder setters record the app and listener, calling
 * onMutation first, and addTo rejects a model whose app was never given. Binding copies both
 * values onto the view; after bind the model reads them back to set the title, load the icon
 * through Glide and attach the listener. Equality and hashing use the app's equals and only
 * whether a listener is present.
 */
package app.recommendation.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bridge.GlideRequestFactory;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import java.util.BitSet;

public final class AppItemViewModel extends EpoxyModel implements GeneratedModel, AppItemViewBuilder {
   /**
    * Bit 0 is set by app() and checked in addTo; no other bit is read or written.
    */
   public final BitSet assignedFlags;
   public RecommendationApp app;
   public View.OnClickListener listener;

   public AppItemViewModel() {
      this.assignedFlags = new BitSet(2);
      this.listener = null;
   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      View view = new AppItemView(context, null);
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final int getDefaultLayout() {
      // Views come from buildView in code, so there is no layout resource to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int currentPosition, int itemCount, int spanSize) {
      return currentPosition;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final void bind(Object view) {
      AppItemView itemView = (AppItemView) view;
      itemView.setClickListener(this.listener);
      itemView.setApp(this.app);
   }

   /**
    * Used when Epoxy rebinds a view with an updated model: a previous model of another type gets a
    * full bind, otherwise only changed values are pushed.
    */
   @Override
   public final void bind(Object view, EpoxyModel previousModel) {
      AppItemView itemView = (AppItemView) view;
      if (!(previousModel instanceof AppItemViewModel)) {
         itemView.setClickListener(this.listener);
         itemView.setApp(this.app);
      } else {
         AppItemViewModel previous = (AppItemViewModel) previousModel;
         // Listeners are compared by presence only, so swapping one non-null listener for another
         // does not reach the view here.
         if ((this.listener == null) != (previous.listener == null)) {
            itemView.setClickListener(this.listener);
         }

         RecommendationApp currentApp = this.app;
         RecommendationApp previousApp = previous.app;
         // The app is pushed when it differs by equals or when exactly one side is null.
         if (currentApp != null) {
            if (!currentApp.equals(previousApp)) {
               itemView.setApp(this.app);
            }
         } else if (previousApp != null) {
            itemView.setApp(this.app);
         }
      }

   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(Object view, int position) {
      AppItemView itemView = (AppItemView) view;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // The view's getApp throws if no app was bound, so this relies on bind having set one; a
      // null title shows as empty text.
      TextView titleView = itemView.binding.label;
      String title = itemView.getApp().getTitle();
      titleView.setText(title != null ? title : "");
      RequestBuilder<Drawable> request = Glide.with(itemView.getContext()).load(itemView.getApp().getIcon());
      Intrinsics.checkNotNullExpressionValue(request, "with(context)\n            .load(app.icon)");
      Context context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      GlideRequestFactory.create(request, context).centerCrop().into(itemView.binding.image);
      // The stored listener becomes the view's own click listener only here, after the data is
      // shown.
      itemView.setOnClickListener(itemView.getClickListener());
   }

   @Override
   public final void unbind(Object view) {
      ((AppItemView) view).setClickListener(null);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      // The app must have been given through app(), even as null, or adding fails.
      if (!this.assignedFlags.get(0)) {
         throw new IllegalStateException("A value is required for setApp");
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AppItemViewModel_{");
      builder.append("app_RecommendationApp=").append(this.app);
      builder.append(", ");
      builder.append("clickListener_OnClickListener=").append(this.listener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof AppItemViewModel)) {
         return false;
      }
      if (!super.equals(obj)) {
         return false;
      }
      AppItemViewModel other = (AppItemViewModel) obj;
      RecommendationApp currentApp = this.app;
      if (currentApp != null ? !currentApp.equals(other.app) : other.app != null) {
         return false;
      }
      return (this.listener == null) == (other.listener == null);
   }

   @Override
   public final int hashCode() {
      // Mirrors equals: the listener adds 1 when present and 0 when null; with a null app and
      // listener the result is super.hashCode() multiplied by 31 six times, with int overflow
      // wrapping.
      RecommendationApp currentApp = this.app;
      View.OnClickListener currentListener = this.listener;
      int result = super.hashCode() * 31;
      result = (((result + 0) * 31 + 0) * 31 + 0) * 31 + 0;
      return (result * 31 + (currentApp != null ? currentApp.hashCode() : 0)) * 31 + (currentListener != null ? 1 : 0);
   }

   @Override
   public final AppItemViewBuilder description(CharSequence id) {
      this.id(id);
      return this;
   }

   @Override
   public final AppItemViewBuilder clickListener(View.OnClickListener listener) {
      this.onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public final AppItemViewBuilder app(RecommendationApp app) {
      // The flag is set before the value, so even a null app counts as assigned for addTo.
      this.assignedFlags.set(0);
      this.onMutation();
      this.app = app;
      return this;
   }
}
