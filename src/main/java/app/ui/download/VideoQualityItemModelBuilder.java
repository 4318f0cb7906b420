package app.ui.download;

import android.view.View;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

/** Builder steps for one quality row; each returns the builder, so calls can be chained. */
public interface VideoQualityItemModelBuilder {
    /**
     * The click listener gets only the clicked view, so it must hold its own quality item.
     */
    VideoQualityItemModelBuilder setVideoQualityItem(VideoQualityItem videoQualityItem);
    VideoQualityItemModelBuilder setDownloadButtonClickListener(View.OnClickListener downloadButtonClickListener);
}
