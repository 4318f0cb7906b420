/*
 * Holds direct references to the row's views so code can set text, images and listeners without
 * looking each one up again. The constructor only stores what it is given and checks nothing, so a
 * null argument fails later, where the field is first used.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

/** The views of layout downloaded_media_info_item_view that the row reads. */
public final class DownloadedMediaInfoItemBinding {
    public final TextView authorName;
    public final ConstraintLayout root;
    public final TextView duration;
    public final ImageView iconMenu;
    public final MediaSourceView mediaSource;
    public final TextView title;
    public final ShapeableImageView videoIcon;

    /**
     * authorName, duration and title are all TextViews, so passing them in the wrong order
     * compiles and only shows up as wrong text on screen.
     */
    public DownloadedMediaInfoItemBinding(TextView authorName, ConstraintLayout root, TextView duration, ImageView iconMenu,
                                          MediaSourceView mediaSource, TextView title, ShapeableImageView videoIcon) {
        this.authorName = authorName;
        this.root = root;
        this.duration = duration;
        this.iconMenu = iconMenu;
        this.mediaSource = mediaSource;
        this.title = title;
        this.videoIcon = videoIcon;
    }
}
