/*
 * Declares the inputs of the row shown while a download runs: whether it is paused, its progress,
 * the total and downloaded item counts, the media item's UI state, and pause and cancel handlers.
 */
package app.ui.download;

import app.home.MediaItemUiState;
import com.airbnb.epoxy.OnModelClickListener;

/** Builder steps for the downloading row; each returns the builder, so calls can be chained. */
public interface MediaDownloadingActionItemViewModelBuilder {
    MediaDownloadingActionItemViewModelBuilder paused(boolean paused);
    MediaDownloadingActionItemViewModelBuilder progress(int progress);
    MediaDownloadingActionItemViewModelBuilder totalItemCount(int totalItemCount);
    MediaDownloadingActionItemViewModelBuilder downloadedItemCount(int downloadedItemCount);
    MediaDownloadingActionItemViewModelBuilder mediaItemUiState(MediaItemUiState mediaItemUiState);
    /**
     * Epoxy's OnModelClickListener passes the clicked model and its position along with the view,
     * unlike a plain View.OnClickListener.
     */
    MediaDownloadingActionItemViewModelBuilder pauseButtonClickListener(OnModelClickListener onClickListener);
    MediaDownloadingActionItemViewModelBuilder cancelButtonClickListener(OnModelClickListener onClickListener);
    MediaDownloadingActionItemViewModelBuilder defaultId();
}
