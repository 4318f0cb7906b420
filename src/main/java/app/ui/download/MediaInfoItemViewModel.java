/*
 * An Epoxy model for one media-info row in a RecyclerView list. It holds six display values (icon
 * URL, title, author, duration, downloaded flag, media source), builds a MediaInfoItemView in code
 * and copies the values onto that view when bound. Chainable setters fill the fields before the
 * model is added to a controller. Epoxy then calls buildView for a new view, then bind (full or
 * diffed against the previous model), then handlePostBind, which asks the view to updateViews.
 * equals and hashCode cover all six values, so a change to any of them counts as a changed row.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.video.downloader.snapx.domain.model.MediaSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoItemViewModel extends com.airbnb.epoxy.EpoxyModel
    implements com.airbnb.epoxy.GeneratedModel, MediaInfoItemViewModelBuilder {
  /**
   * Display values pushed to MediaInfoItemView in bind. Each starts null (or false) and stays so
   * unless its builder setter is called. They also feed equals, hashCode and the diffing bind.
   */
  public String mediaIconUrl_String = null;

  public String mediaTitle_String = null;

  public String authorName_String = null;

  public String duration_String = null;

  public boolean downloaded_Boolean = false;

  public MediaSource mediaSource_MediaSource = null;

  /**
   * Every model that calls this gets the same fixed string id, and Epoxy uses the id to match the
   * row across list updates.
   */
  public MediaInfoItemViewModelBuilder mediaInfoItemLayout() {
    id("media_info_item_view");
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation lets Epoxy record the model's state at add time, which the pre-bind
    // and post-bind validation later compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    Intrinsics.checkNotNullParameter(context, "context");
    // The view is created in code with null attributes, not from a layout resource. MATCH_PARENT
    // width makes the row span the list, and WRAP_CONTENT lets its height follow its content.
    View view = new MediaInfoItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public MediaInfoItemViewModelBuilder mediaIconUrl(String mediaIconUrl) {
    // onMutation lets Epoxy reject a change made after the model was added to a controller. Each
    // builder setter calls it before writing its field.
    onMutation();
    this.mediaIconUrl_String = mediaIconUrl;
    return this;
  }

  public MediaInfoItemViewModelBuilder mediaTitle(String mediaTitle) {
    onMutation();
    this.mediaTitle_String = mediaTitle;
    return this;
  }

  public MediaInfoItemViewModelBuilder authorName(String authorName) {
    onMutation();
    this.authorName_String = authorName;
    return this;
  }

  public MediaInfoItemViewModelBuilder duration(String duration) {
    onMutation();
    this.duration_String = duration;
    return this;
  }

  public MediaInfoItemViewModelBuilder downloaded(boolean downloaded) {
    onMutation();
    this.downloaded_Boolean = downloaded;
    return this;
  }

  public MediaInfoItemViewModelBuilder mediaSource(MediaSource mediaSource) {
    onMutation();
    this.mediaSource_MediaSource = mediaSource;
    return this;
  }

  @Override
  public void handlePostBind(Object o, int position) {
    MediaInfoItemView object = (MediaInfoItemView) o;
    // This runs after bind, so the view already holds every value bind pushed. Validation first
    // confirms the model was not changed during bind, then updateViews is called once.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.updateViews();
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
    if (!(o instanceof MediaInfoItemViewModel)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before any display field is
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    MediaInfoItemViewModel that = (MediaInfoItemViewModel) o;
    Objects.requireNonNull(that);
    // Null-safe comparison: two nulls are equal, a null and a non-null differ, and otherwise
    // String.equals decides. The same pattern repeats for each object field, here and in the
    // diffing bind.
    if ((mediaIconUrl_String != null ? !mediaIconUrl_String.equals(that.mediaIconUrl_String) : that.mediaIconUrl_String != null)) {
      return false;
    }
    if ((mediaTitle_String != null ? !mediaTitle_String.equals(that.mediaTitle_String) : that.mediaTitle_String != null)) {
      return false;
    }
    if ((authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null)) {
      return false;
    }
    if ((duration_String != null ? !duration_String.equals(that.duration_String) : that.duration_String != null)) {
      return false;
    }
    if (downloaded_Boolean != that.downloaded_Boolean) {
      return false;
    }
    if ((mediaSource_MediaSource != null ? !mediaSource_MediaSource.equals(that.mediaSource_MediaSource) : that.mediaSource_MediaSource != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each of these four terms only multiplies by 31, so the hash varies only through
    // super.hashCode and the six fields below. Example: if super.hashCode is 1, result is 923521
    // (31^4) after these four lines.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (mediaIconUrl_String != null ? mediaIconUrl_String.hashCode() : 0);
    result = 31 * result + (mediaTitle_String != null ? mediaTitle_String.hashCode() : 0);
    result = 31 * result + (authorName_String != null ? authorName_String.hashCode() : 0);
    result = 31 * result + (duration_String != null ? duration_String.hashCode() : 0);
    // The boolean adds 1 or 0, so toggling downloaded alone changes the hash.
    result = 31 * result + (downloaded_Boolean ? 1 : 0);
    result = 31 * result + (mediaSource_MediaSource != null ? mediaSource_MediaSource.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaInfoItemViewModel_{"
        + "mediaIconUrl_String=" + mediaIconUrl_String
        + ", mediaTitle_String=" + mediaTitle_String
        + ", authorName_String=" + authorName_String
        + ", duration_String=" + duration_String
        + ", downloaded_Boolean=" + downloaded_Boolean
        + ", mediaSource_MediaSource=" + mediaSource_MediaSource
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(Object o) {
    // Nothing to release on unbind.
  }

  /**
   * The full bind pushes every field to the view whatever its old value. It is used for a fresh
   * view or when the previous model is of another type.
   */
  public void bind(MediaInfoItemView object) {
    object.setDuration(duration_String);
    object.setMediaTitle(mediaTitle_String);
    object.setMediaSource(mediaSource_MediaSource);
    object.setDownloaded(downloaded_Boolean);
    object.setMediaIconUrl(mediaIconUrl_String);
    object.setAuthorName(authorName_String);
  }

  @Override
  public void bind(Object o) {
    bind((MediaInfoItemView) o);
  }

  @Override
  public void bind(Object o, com.airbnb.epoxy.EpoxyModel previousModel) {
    MediaInfoItemView object = (MediaInfoItemView) o;
    // Diffing bind: if the previous model at this position is not this type, its fields cannot be
    // compared and the full bind runs instead.
    if (!(previousModel instanceof MediaInfoItemViewModel)) {
      bind(object);
      return;
    }
    MediaInfoItemViewModel that = (MediaInfoItemViewModel) previousModel;
    // Only fields whose value differs from the previous model are pushed, using the same null-safe
    // test as equals.
    if ((duration_String != null ? !duration_String.equals(that.duration_String) : that.duration_String != null)) {
      object.setDuration(duration_String);
    }
    if ((mediaTitle_String != null ? !mediaTitle_String.equals(that.mediaTitle_String) : that.mediaTitle_String != null)) {
      object.setMediaTitle(mediaTitle_String);
    }
    if ((mediaSource_MediaSource != null ? !mediaSource_MediaSource.equals(that.mediaSource_MediaSource) : that.mediaSource_MediaSource != null)) {
      object.setMediaSource(mediaSource_MediaSource);
    }
    // Example: if only downloaded went from false to true, setDownloaded(true) is the only setter
    // called.
    if (downloaded_Boolean != that.downloaded_Boolean) {
      object.setDownloaded(downloaded_Boolean);
    }
    if ((mediaIconUrl_String != null ? !mediaIconUrl_String.equals(that.mediaIconUrl_String) : that.mediaIconUrl_String != null)) {
      object.setMediaIconUrl(mediaIconUrl_String);
    }
    if ((authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null)) {
      object.setAuthorName(authorName_String);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item spans the whole row in a grid: with 3 total spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // A view type of 0 leaves the choice to Epoxy, which assigns a view type per model class.
    return 0;
  }

  @Override
  public int getDefaultLayout() {
    // buildView creates the view in code, so no layout resource exists and asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
