package app.ui.download;

import com.video.downloader.snapx.domain.model.MediaSource;

/** Builder steps for the media info row; each returns the builder, so calls can be chained. */
public interface MediaInfoItemViewModelBuilder {
    MediaInfoItemViewModelBuilder mediaInfoItemLayout();
    /**
     * The url, title, author name and duration are all text. duration is shown as given, not
     * formatted here.
     */
    MediaInfoItemViewModelBuilder mediaIconUrl(String mediaIconUrl);
    MediaInfoItemViewModelBuilder mediaTitle(String mediaTitle);
    MediaInfoItemViewModelBuilder authorName(String authorName);
    MediaInfoItemViewModelBuilder duration(String duration);
    MediaInfoItemViewModelBuilder downloaded(boolean downloaded);
    /**
     * The platform of the media, one of MediaSource's four values.
     */
    MediaInfoItemViewModelBuilder mediaSource(MediaSource mediaSource);
}
