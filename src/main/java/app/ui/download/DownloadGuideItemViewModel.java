/*
 * List-item model for the Epoxy library that shows the download guide for one media source. The
 * controller adds it; addTo then requires that a media source has been set. The bind overloads
 * copy the media source and pro flag onto a DownloadGuideItemView. handlePostBind then has the
 * guideline child draw from those view fields in the theme's primary text colour. equals and
 * hashCode compare the two fields, so the library can tell changed items from unchanged ones.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewUtils;

import com.video.downloader.snapx.domain.model.MediaSource;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

import java.util.BitSet;
import java.util.Objects;

public final class DownloadGuideItemViewModel extends EpoxyModel<DownloadGuideItemView> implements GeneratedModel<DownloadGuideItemView>, DownloadGuideItemViewModelBuilder {
   /**
    * Bit 0 marks that setMediaSource has run; addTo checks it, and bit 1 is never set.
    */
   public final BitSet assignedFields;
   public MediaSource mediaSource;
   /**
    * Defaults to false, so setPro is optional.
    */
   public boolean pro;

   public DownloadGuideItemViewModel() {
      this.assignedFields = new BitSet(2);
      this.pro = false;
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The required-field check comes after the add, so an item without a media source has
      // already been added when the exception is thrown.
      this.addWithDebugValidation(controller);
      if (!this.assignedFields.get(0)) {
         throw new IllegalStateException("A value is required for setMediaSource");
      }
   }

   @Override
   public final void bind(DownloadGuideItemView view) {
      // Only stores values on the view; the drawing happens in handlePostBind.
      view.setMediaSource(this.mediaSource);
      view.setPro(this.pro);
   }

   @Override
   public final void handlePostBind(DownloadGuideItemView view, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      ((DownloadGuidelineView)view.binding.guideView).showGuidelines(view.getMediaSource(), view.pro, ViewUtils.getThemeColor(view.getContext(), R.attr.uiTextColorPrimary));
   }

   /**
    * Diff bind: when the previous model is of the same type, only fields that differ are pushed;
    * equal media sources, or both null, skip the setter.
    */
   @Override
   public final void bind(DownloadGuideItemView view, EpoxyModel<?> previouslyBoundModel) {
      if (previouslyBoundModel instanceof DownloadGuideItemViewModel) {
         DownloadGuideItemViewModel that = (DownloadGuideItemViewModel)previouslyBoundModel;
         mediaSourceCheck: {
            MediaSource current = this.mediaSource;
            if (current != null) {
               if (current.equals(that.mediaSource)) {
                  break mediaSourceCheck;
               }
            } else if (that.mediaSource == null) {
               break mediaSourceCheck;
            }

            view.setMediaSource(this.mediaSource);
         }

         if (this.pro != that.pro) {
            view.setPro(this.pro);
         }
      } else {
         view.setMediaSource(this.mediaSource);
         view.setPro(this.pro);
      }
   }

   @Override
   public final View buildView(ViewGroup parent) {
      // The view is built in code, so the default layout resource below is never used.
      DownloadGuideItemView view = new DownloadGuideItemView(parent.getContext());
      // Fills the parent's width and wraps its height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DownloadGuideItemViewModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         DownloadGuideItemViewModel that = (DownloadGuideItemViewModel)other;
         Objects.requireNonNull(that);
         MediaSource current = this.mediaSource;
         if (current != null) {
            if (!current.equals(that.mediaSource)) {
               return false;
            }
         } else if (that.mediaSource != null) {
            return false;
         }

         return this.pro == that.pro;
      }
   }

   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Takes every span, so in a grid the item fills a full row.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final int hashCode() {
      // The zero terms leave super.hashCode() multiplied by 31 five times; example: super hash 1,
      // null media source and pro true give 28629151, then 28629151 × 31 + 1 = 887503682.
      int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      MediaSource current = this.mediaSource;
      int mediaSourceHash;
      if (current != null) {
         mediaSourceHash = current.hashCode();
      } else {
         mediaSourceHash = 0;
      }

      return (hash + mediaSourceHash) * 31 + (this.pro ? 1 : 0);
   }

   @Override
   public final EpoxyModel<DownloadGuideItemView> id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, DownloadGuideItemView view, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public final DownloadGuideItemViewModelBuilder setMediaSource(MediaSource mediaSource) {
      // A null argument is rejected before onMutation, so no field or bit changes on failure.
      if (mediaSource != null) {
         this.assignedFields.set(0);
         // Called before the field changes, so a model that is changed after being added can be
         // caught.
         this.onMutation();
         this.mediaSource = mediaSource;
         return this;
      } else {
         throw new IllegalArgumentException("mediaSource cannot be null");
      }
   }

   public final DownloadGuideItemViewModelBuilder setPro(boolean pro) {
      this.onMutation();
      this.pro = pro;
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DownloadGuideItemViewModel_{mediaSource_MediaSource=");
      builder.append(this.mediaSource);
      builder.append(", pro_Boolean=");
      builder.append(this.pro);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   /**
    * Leaves the view's fields as they are; the next bind overwrites them.
    */
   @Override
   public final void unbind(DownloadGuideItemView view) {
   }

   /**
    * Gives every guide item the fixed id "guide_item", so two of them in one controller share an
    * id.
    */
   public final DownloadGuideItemViewModelBuilder withGuideItemId() {
      this.id("guide_item");
      return this;
   }
}
