/*
 * Holds the media info row's views: the thumbnail, title, author, duration, a downloaded-mark icon
 * and the platform view. The constructor stores them all as given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

/** The views of layout media_info_item_view, as the code reads them. */
public final class MediaInfoItemBinding {
    public final View root;
    public final TextView authorName;
    public final TextView duration;
    public final ImageView markDownloadedIcon;
    public final MediaSourceView mediaSource;
    public final TextView title;
    /**
     * A ShapeableImageView takes its corner shape from its shape appearance.
     */
    public final ShapeableImageView videoIcon;

    public MediaInfoItemBinding(View root, TextView authorName, TextView duration, ImageView markDownloadedIcon, MediaSourceView mediaSource, TextView title, ShapeableImageView videoIcon) {
        this.root = root;
        this.authorName = authorName;
        this.duration = duration;
        this.markDownloadedIcon = markDownloadedIcon;
        this.mediaSource = mediaSource;
        this.title = title;
        this.videoIcon = videoIcon;
    }
}
