/*
 * List-item model for the Epoxy library for a recommendation section header with a title and an
 * optional "view more" click listener. The controller adds it; addTo then requires that a title
 * has been set. The bind overloads copy the title and listener onto a
 * RecommendationHeaderItemView, and handlePostBind pushes them into the title text and the button.
 * unbind clears the listener field on the view. equals and hashCode treat the listener only as
 * present or absent.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

public final class RecommendationHeaderItemViewModel extends EpoxyModel<RecommendationHeaderItemView> implements GeneratedModel<RecommendationHeaderItemView>, RecommendationHeaderItemViewModelBuilder {
   /**
    * Bit 0 marks that setTitle has run; addTo requires it, and bit 1 is unused.
    */
   public final BitSet assignedFields;
   /**
    * Optional and null by default; a null listener leaves the button without a click handler after
    * post-bind.
    */
   public View.OnClickListener viewMoreClickListener;
   public String title;

   public RecommendationHeaderItemViewModel() {
      this.assignedFields = new BitSet(2);
      this.viewMoreClickListener = null;
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The missing-title check runs after the add, so the item is already added when the
      // exception is thrown.
      this.addWithDebugValidation(controller);
      if (!this.assignedFields.get(0)) {
         throw new IllegalStateException("A value is required for setTitle");
      }
   }

   @Override
   public final void bind(RecommendationHeaderItemView view) {
      // Only stores values on the view; handlePostBind moves them into the child views.
      view.setViewMoreClickListener(this.viewMoreClickListener);
      view.setTitle(this.title);
   }

   @Override
   public final void handlePostBind(RecommendationHeaderItemView view, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Text and listener are taken from the view's fields, so a bind method must run before this
      // step.
      TextView titleView = (TextView)view.binding.titleView;
      String title = view.getTitle();
      titleView.setText(title);
      ((TextView)view.binding.viewMoreButton).setOnClickListener(view.viewMoreClickListener);
   }

   @Override
   public final void bind(RecommendationHeaderItemView view, EpoxyModel<?> previouslyBoundModel) {
      if (previouslyBoundModel instanceof RecommendationHeaderItemViewModel) {
         RecommendationHeaderItemViewModel that = (RecommendationHeaderItemViewModel)previouslyBoundModel;
         // A listener is pushed again only when one model has it and the other does not; replacing
         // one non-null listener with another leaves the view's field as it was.
         if ((this.viewMoreClickListener == null) != (that.viewMoreClickListener == null)) {
            view.setViewMoreClickListener(this.viewMoreClickListener);
         }

         // Equal titles, or both null, return early; otherwise the new title is stored.
         if (this.title != null) {
            if (this.title.equals(that.title)) {
               return;
            }
         } else if (that.title == null) {
            return;
         }

         view.setTitle(this.title);
      } else {
         view.setViewMoreClickListener(this.viewMoreClickListener);
         view.setTitle(this.title);
      }
   }

   @Override
   public final View buildView(ViewGroup parent) {
      // Built in code, so getDefaultLayout is never used to inflate it.
      RecommendationHeaderItemView view = new RecommendationHeaderItemView(parent.getContext());
      // Fills the parent's width and wraps its height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof RecommendationHeaderItemViewModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         RecommendationHeaderItemViewModel that = (RecommendationHeaderItemViewModel)other;
         Objects.requireNonNull(that);
         String current = this.title;
         if (current != null) {
            if (!current.equals(that.title)) {
               return false;
            }
         } else if (that.title != null) {
            return false;
         }

         // Listeners are compared only by whether one is set
         if ((this.viewMoreClickListener == null) != (that.viewMoreClickListener == null)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Spans the full row in a grid.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final int hashCode() {
      int hash = super.hashCode() * 31;
      int titleHash;
      if (this.title != null) {
         titleHash = this.title.hashCode();
      } else {
         titleHash = 0;
      }

      int listenerHash;
      if (this.viewMoreClickListener != null) {
         listenerHash = 1;
      } else {
         listenerHash = 0;
      }

      // The zero terms leave super.hashCode() multiplied by 31 five times; example: super hash 0,
      // title "a" (hash 97) and a listener give 97 × 31 + 1 = 3008.
      return (((((hash + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + titleHash) * 31 + listenerHash;
   }

   @Override
   public final EpoxyModel<RecommendationHeaderItemView> id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, RecommendationHeaderItemView view, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public final RecommendationHeaderItemViewModelBuilder setTitle(String title) {
      // A null title throws before onMutation or the bit is touched, so the model is unchanged on
      // failure.
      if (title != null) {
         this.assignedFields.set(0);
         this.onMutation();
         this.title = title;
         return this;
      } else {
         throw new IllegalArgumentException("title cannot be null");
      }
   }

   public final RecommendationHeaderItemViewModelBuilder setViewMoreClickListener(View.OnClickListener viewMoreClickListener) {
      // Accepts null, which removes the listener from the model.
      this.onMutation();
      this.viewMoreClickListener = viewMoreClickListener;
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RecommendationHeaderItemViewModel_{title_String=");
      builder.append(this.title);
      builder.append(", viewMoreClickListener_OnClickListener=");
      builder.append(this.viewMoreClickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public final void unbind(RecommendationHeaderItemView view) {
      view.setViewMoreClickListener((View.OnClickListener)null);
   }
}
