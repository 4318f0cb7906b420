/*
 * A row is set up by chaining these setters: three text values, the icon url, the source, and two
 * click listeners, one for the row and one for the menu.
 */
package app.download.coroutines;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.video.downloader.snapx.domain.model.MediaSource;

/** Builder steps for a downloaded-media row; each returns the builder, so calls can be chained. */
public interface DownloadedMediaInfoItemViewModelBuilder {
    DownloadedMediaInfoItemViewModelBuilder setAuthorName(String authorName);
    DownloadedMediaInfoItemViewModelBuilder setClickListener(View.OnClickListener onClickListener);
    DownloadedMediaInfoItemViewModelBuilder setDuration(String duration);
    DownloadedMediaInfoItemViewModelBuilder setMediaIconUrl(String mediaIconUrl);
    DownloadedMediaInfoItemViewModelBuilder setMediaSource(MediaSource mediaSource);
    DownloadedMediaInfoItemViewModelBuilder setMediaTitle(String mediaTitle);
    /**
     * Unlike setClickListener, this takes Epoxy's OnModelClickListener, which is also handed the
     * model and its position.
     */
    DownloadedMediaInfoItemViewModelBuilder setMenuClickListener(OnModelClickListener listener);
}
