/*
 * Epoxy model that creates DownloadedMediaInfoItemView in code and copies its text values, media
 * source, icon URL and listeners onto the view's fields during bind. handlePostBind then reads
 * those fields back and renders them. The media source goes to its widget and the icon is loaded
 * through Glide with center crop. The title falls back to a string resource, the author gets an @
 * prefix and the duration gets a label, and the two listeners go to the real child views. The bind
 * that receives a previous model copies only the fields that changed, and equals and hashCode
 * follow the same fields.
 */
package app.download.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bridge.GlideRequestFactory;
import app.bridge.TextViewUtils;
import com.video.downloader.snapx.domain.model.MediaSource;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.downloader.snaptik.nologo.nowatermark.R;

import app.signals.Checks;

/**
 * Epoxy model for DownloadedMediaInfoItemView. Setters call onMutation() before mutating, and listeners are
 * compared only by presence, not identity.
 */
public final class DownloadedMediaInfoItemViewModel extends EpoxyModel implements GeneratedModel, DownloadedMediaInfoItemViewModelBuilder {

    /**
     * Loaded by Glide in handlePostBind; compared by value in equals and in the diffing bind.
     */
    public String mediaIconUrl = null;

    /**
     * Null or empty is shown as the cw_no_title string.
     */
    public String mediaTitle = null;

    /**
     * Shown as @ followed by the name; null passes null to setOptionalText.
     */
    public String authorName = null;

    /**
     * Shown as the cw_duration label, a colon and this value; null passes null to setOptionalText.
     */
    public String duration = null;

    /**
     * Null leaves the MediaSourceView unchanged during post-bind.
     */
    public MediaSource mediaSource = null;

    /**
     * Holds the listener wrapped by setMenuClickListener; only whether it is null affects equals,
     * hashCode and the diffing bind.
     */
    public WrappedEpoxyModelClickListener menuClickListener = null;

    public View.OnClickListener clickListener = null;

    /**
     * Returning the total span count makes the row fill the whole width of a grid.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * No attribute is required, so only Epoxy's debug validation runs.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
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

    /**
     * Copies all seven values without comparing them; used on the first bind and when the previous
     * model is of another type.
     */
    public final void applyProperties(DownloadedMediaInfoItemView downloadedMediaInfoItemView) {
        downloadedMediaInfoItemView.setDuration(this.duration);
        downloadedMediaInfoItemView.setMediaTitle(this.mediaTitle);
        downloadedMediaInfoItemView.setMediaSource(this.mediaSource);
        downloadedMediaInfoItemView.setClickListener(this.clickListener);
        downloadedMediaInfoItemView.setMediaIconUrl(this.mediaIconUrl);
        downloadedMediaInfoItemView.setMenuClickListener(this.menuClickListener);
        downloadedMediaInfoItemView.setAuthorName(this.authorName);
    }

    /**
     * Uses Epoxy's check that no setter changed the model after it was added to the controller.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Clears both listener fields on the view; the next model's post-bind assigns the child
     * listeners from these fields again.
     */
    @Override
    public final void unbind(Object obj) {
        DownloadedMediaInfoItemView downloadedMediaInfoItemView = (DownloadedMediaInfoItemView) obj;
        downloadedMediaInfoItemView.setMenuClickListener(null);
        downloadedMediaInfoItemView.setClickListener(null);
    }

    /**
     * Runs after either bind and renders from the view's fields, not from this model's, so values
     * the diffing bind left alone are still drawn each time.
     */
    @Override
    public final void handlePostBind(Object obj, int position) {
        DownloadedMediaInfoItemView itemView = (DownloadedMediaInfoItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        MediaSource mediaSource = itemView.getMediaSource();
        if (mediaSource != null) {
            itemView.binding.mediaSource.setMediaSource(mediaSource);
        }
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(itemView.getContext()).load(itemView.getMediaIconUrl());
        Checks.checkNotNullExpressionValue(request, "with(context)\n            .load(mediaIconUrl)");
        Context context = itemView.getContext();
        Checks.checkNotNullExpressionValue(context, "context");
        // The Glide request goes through GlideRequestFactory.create with the context, then is
        // center-cropped into videoIcon.
        GlideRequestFactory.create(request, context).centerCrop().into(itemView.binding.videoIcon);
        TextView textView = itemView.binding.title;
        String mediaTitle = itemView.getMediaTitle();
        String durationText = null;
        // Example: an empty title becomes null here and is then replaced by the cw_no_title
        // string.
        if (!(mediaTitle == null)) {
            if (!(mediaTitle.length() > 0)) {
                mediaTitle = null;
            }
        }
        if (mediaTitle == null) {
            mediaTitle = itemView.getResources().getString(R.string.cw_no_title);
        }
        textView.setText(mediaTitle);
        TextView authorNameView = itemView.binding.authorName;
        Checks.checkNotNullExpressionValue(authorNameView, "binding.authorName");
        String authorName = itemView.getAuthorName();
        // Example: the name abc is shown as @abc; a null name stays null.
        TextViewUtils.setOptionalText(authorNameView, authorName == null ? null : Checks.stringPlus("@", authorName));
        TextView durationView = itemView.binding.duration;
        Checks.checkNotNullExpressionValue(durationView, "binding.duration");
        String duration = itemView.getDuration();
        if (duration != null) {
            // Example: a duration of 01:30 gives the cw_duration text followed by ": 01:30".
            durationText = itemView.getResources().getString(R.string.cw_duration) + ": " + duration;
        }
        TextViewUtils.setOptionalText(durationView, durationText);
        // Moves the listeners from the view's fields onto the real child views; a null field
        // passes null to setOnClickListener.
        itemView.binding.iconMenu.setOnClickListener(itemView.getMenuClickListener());
        itemView.binding.root.setOnClickListener(itemView.getClickListener());
    }

    @Override
    public final void bind(Object obj) {
        applyProperties((DownloadedMediaInfoItemView) obj);
    }

    /**
     * Each setter calls onMutation before assigning and returns this for chaining.
     */
    @Override
    public final DownloadedMediaInfoItemViewModelBuilder setAuthorName(String authorName) {
        onMutation();
        this.authorName = authorName;
        return this;
    }

    @Override
    public final DownloadedMediaInfoItemViewModelBuilder setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    @Override
    public final DownloadedMediaInfoItemViewModelBuilder setDuration(String duration) {
        onMutation();
        this.duration = duration;
        return this;
    }

    @Override
    public final DownloadedMediaInfoItemViewModelBuilder setMediaIconUrl(String mediaIconUrl) {
        onMutation();
        this.mediaIconUrl = mediaIconUrl;
        return this;
    }

    @Override
    public final DownloadedMediaInfoItemViewModelBuilder setMediaSource(MediaSource mediaSource) {
        onMutation();
        this.mediaSource = mediaSource;
        return this;
    }

    @Override
    public final DownloadedMediaInfoItemViewModelBuilder setMediaTitle(String mediaTitle) {
        onMutation();
        this.mediaTitle = mediaTitle;
        return this;
    }

    /**
     * The listener is stored wrapped in a WrappedEpoxyModelClickListener.
     */
    @Override
    public final DownloadedMediaInfoItemViewModelBuilder setMenuClickListener(OnModelClickListener listener) {
        onMutation();
        this.menuClickListener = new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * Diffing bind. Strings and the media source are compared null-safely and copied only if they
     * differ; for example, a previous duration of 1:00 and a current null leads to
     * setDuration(null). Listeners are copied only when one is null and the other is not, so one
     * non-null listener replacing another is not copied here.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        DownloadedMediaInfoItemView itemView = (DownloadedMediaInfoItemView) obj;
        if (!(previousModel instanceof DownloadedMediaInfoItemViewModel)) {
            applyProperties(itemView);
            return;
        }
        DownloadedMediaInfoItemViewModel previous = (DownloadedMediaInfoItemViewModel) previousModel;
        String currentDuration = this.duration;
        String previousDuration = previous.duration;
        if (currentDuration != null) {
            if (!currentDuration.equals(previousDuration)) {
                itemView.setDuration(this.duration);
            }
        } else if (previousDuration != null) {
            itemView.setDuration(this.duration);
        }
        String currentTitle = this.mediaTitle;
        String previousTitle = previous.mediaTitle;
        if (currentTitle != null) {
            if (!currentTitle.equals(previousTitle)) {
                itemView.setMediaTitle(this.mediaTitle);
            }
        } else if (previousTitle != null) {
            itemView.setMediaTitle(this.mediaTitle);
        }
        MediaSource currentSource = this.mediaSource;
        MediaSource previousSource = previous.mediaSource;
        if (currentSource != null) {
            if (!currentSource.equals(previousSource)) {
                itemView.setMediaSource(this.mediaSource);
            }
        } else if (previousSource != null) {
            itemView.setMediaSource(this.mediaSource);
        }
        View.OnClickListener onClickListener = this.clickListener;
        if ((onClickListener == null) != (previous.clickListener == null)) {
            itemView.setClickListener(onClickListener);
        }
        String currentIconUrl = this.mediaIconUrl;
        String previousIconUrl = previous.mediaIconUrl;
        if (currentIconUrl != null) {
            if (!currentIconUrl.equals(previousIconUrl)) {
                itemView.setMediaIconUrl(this.mediaIconUrl);
            }
        } else if (previousIconUrl != null) {
            itemView.setMediaIconUrl(this.mediaIconUrl);
        }
        WrappedEpoxyModelClickListener currentMenuListener = this.menuClickListener;
        if ((currentMenuListener == null) != (previous.menuClickListener == null)) {
            itemView.setMenuClickListener(currentMenuListener);
        }
        String currentAuthor = this.authorName;
        String previousAuthor = previous.authorName;
        if (currentAuthor != null) {
            if (!currentAuthor.equals(previousAuthor)) {
                itemView.setAuthorName(this.authorName);
            }
        } else if (previousAuthor != null) {
            itemView.setAuthorName(this.authorName);
        }
    }

    /**
     * The width matches the parent and the height wraps the content.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        DownloadedMediaInfoItemView downloadedMediaInfoItemView = new DownloadedMediaInfoItemView(viewGroup.getContext());
        downloadedMediaInfoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return downloadedMediaInfoItemView;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DownloadedMediaInfoItemViewModel_{mediaIconUrl_String=");
        builder.append((Object) this.mediaIconUrl);
        builder.append(", mediaTitle_String=");
        builder.append((Object) this.mediaTitle);
        builder.append(", authorName_String=");
        builder.append((Object) this.authorName);
        builder.append(", duration_String=");
        builder.append((Object) this.duration);
        builder.append(", mediaSource_MediaSource=");
        builder.append(this.mediaSource);
        builder.append(", menuClickListener_OnClickListener=");
        builder.append(this.menuClickListener);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * The base model's comparison runs first. Then the five values are compared with null-safe
     * equals and the two listeners by presence only.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedMediaInfoItemViewModel) || !super.equals(obj)) {
            return false;
        }
        DownloadedMediaInfoItemViewModel other = (DownloadedMediaInfoItemViewModel) obj;
        other.getClass();
        String iconUrl = this.mediaIconUrl;
        if (iconUrl == null ? other.mediaIconUrl != null : !iconUrl.equals(other.mediaIconUrl)) {
            return false;
        }
        String title = this.mediaTitle;
        if (title == null ? other.mediaTitle != null : !title.equals(other.mediaTitle)) {
            return false;
        }
        String author = this.authorName;
        if (author == null ? other.authorName != null : !author.equals(other.authorName)) {
            return false;
        }
        String durationValue = this.duration;
        if (durationValue == null ? other.duration != null : !durationValue.equals(other.duration)) {
            return false;
        }
        MediaSource source = this.mediaSource;
        MediaSource otherSource = other.mediaSource;
        if (source == null ? otherSource != null : !source.equals(otherSource)) {
            return false;
        }
        if ((this.menuClickListener == null) != (other.menuClickListener == null)) {
            return false;
        }
        return (this.clickListener == null) == (other.clickListener == null);
    }

    /**
     * Follows equals: value fields add their hashCode, or 0 when null, and each listener adds 1
     * when present and 0 when null, with fixed 0 terms after the base hash.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        String iconUrl = this.mediaIconUrl;
        int hashCode2 = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String title = this.mediaTitle;
        int hashCode3 = (hashCode2 + (title != null ? title.hashCode() : 0)) * 31;
        String author = this.authorName;
        int hashCode4 = (hashCode3 + (author != null ? author.hashCode() : 0)) * 31;
        String durationValue = this.duration;
        int hashCode5 = (hashCode4 + (durationValue != null ? durationValue.hashCode() : 0)) * 31;
        MediaSource source = this.mediaSource;
        return ((hashCode5 + (source != null ? source.hashCode() : 0)) * 31 + (this.menuClickListener != null ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }
}
