/*
 * Declares the inputs of the row shown once media info is ready. These are the visibility of the
 * download and download-other buttons, the pro flag, and plain View click listeners for download,
 * download-other and upgrade.
 */
package app.ui.download;

import android.view.View;

/** Builder steps for the ready-to-download action row; each returns the builder, so calls can be chained. */
public interface ReadyToDownloadActionItemViewModelBuilder {
    ReadyToDownloadActionItemViewModelBuilder setDefaultId();
    ReadyToDownloadActionItemViewModelBuilder downloadButtonVisible(boolean downloadButtonVisible);
    ReadyToDownloadActionItemViewModelBuilder downloadOtherVideoButtonVisible(boolean downloadOtherVideoButtonVisible);
    ReadyToDownloadActionItemViewModelBuilder pro(boolean pro);
    ReadyToDownloadActionItemViewModelBuilder downloadButtonClickListener(View.OnClickListener downloadButtonClickListener);
    ReadyToDownloadActionItemViewModelBuilder downloadOtherVideosClickListener(View.OnClickListener downloadOtherVideosClickListener);
    ReadyToDownloadActionItemViewModelBuilder upgradeClickListener(View.OnClickListener upgradeClickListener);
}
