package app.ui.download;

import com.video.downloader.snapx.domain.model.MediaSource;

/** Builder steps for the download guide row; each returns the builder, so calls can be chained. */
public interface DownloadGuideItemViewModelBuilder {
    DownloadGuideItemViewModelBuilder setMediaSource(MediaSource mediaSource);
    DownloadGuideItemViewModelBuilder setPro(boolean pro);
    /**
     * Epoxy needs an id on each model before the controller adds it.
     */
    DownloadGuideItemViewModelBuilder withGuideItemId();
}
