package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout fragment_photo_viewer, as PhotoViewerFragment reads them. */
public final class PhotoViewerBinding {
    public final ConstraintLayout root;
    public final ImageView photoView;

    /**
     * Stores both views as given; no lookup or null check happens here.
     */
    public PhotoViewerBinding(ConstraintLayout root, ImageView photoView) {
        this.root = root;
        this.photoView = photoView;
    }
}
