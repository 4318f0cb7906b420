package app.itembinding;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of layout recommendation_video_item_view (author_icon and video_name, read as avatar and name), as the code reads them. */
public final class RecommendationVideoItemBinding {
    public final View root;
    public final ShapeableImageView avatar;
    public final TextView authorName;
    public final ShapeableImageView thumbnail;
    public final TextView name;

    /**
     * Only stores the views in the order given; nothing is looked up or checked, so callers must
     * take them from the inflated root.
     */
    public RecommendationVideoItemBinding(View root, ShapeableImageView avatar, TextView authorName, ShapeableImageView thumbnail, TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.authorName = authorName;
        this.thumbnail = thumbnail;
        this.name = name;
    }
}
