package app.binding;

import android.view.View;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

/** The views of layout download_guide_item_view, as the code reads them. */
public final class DownloadGuideItemBinding {
    public final View root;
    public final DownloadGuidelineView guideView;

    /**
     * The caller finds and passes the views; no lookup happens here.
     */
    public DownloadGuideItemBinding(View root, DownloadGuidelineView guideView) {
        this.root = root;
        this.guideView = guideView;
    }
}
