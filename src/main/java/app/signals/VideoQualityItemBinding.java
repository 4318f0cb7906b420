package app.signals;

import android.view.View;
import android.widget.TextView;

/** The views of layout video_quality_item_view (download_button and quality, read as downloadButton and qualityName), as the code reads them. */
public final class VideoQualityItemBinding {
    public final View root;
    public final TextView downloadButton;
    public final TextView qualityName;

    /**
     * Both text views have the same type, so a call that swaps downloadButton and qualityName
     * still compiles.
     */
    public VideoQualityItemBinding(View root, TextView downloadButton, TextView qualityName) {
        this.root = root;
        this.downloadButton = downloadButton;
        this.qualityName = qualityName;
    }
}
