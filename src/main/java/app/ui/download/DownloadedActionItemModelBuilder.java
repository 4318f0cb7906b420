package app.ui.download;

import android.view.View;

/** Builder steps for the downloaded item's action row; each returns the builder, so calls can be chained. */
public interface DownloadedActionItemModelBuilder {
    /**
     * A fixed id. Epoxy tells rows apart by id, so one such row per build.
     */
    DownloadedActionItemModelBuilder setDefaultId();
    DownloadedActionItemModelBuilder setPlayButtonClickListener(View.OnClickListener onClickListener);
    DownloadedActionItemModelBuilder setShareButtonClickListener(View.OnClickListener onClickListener);
    DownloadedActionItemModelBuilder setRedownloadClickListener(View.OnClickListener onClickListener);
    /**
     * Each button's visibility and click listener are set apart. Setting one does not set the
     * other.
     */
    DownloadedActionItemModelBuilder setReDownloadButtonVisible(boolean visible);
    DownloadedActionItemModelBuilder setDownloadOtherVideoClickListener(View.OnClickListener onClickListener);
    DownloadedActionItemModelBuilder setDownloadOtherVideoButtonVisible(boolean visible);
}
