package app.ui.download;

import android.view.View;
import app.home.MediaItemUiState;

/** Builder steps for the fetching/error row; each returns the builder, so calls can be chained. */
public interface FetchingMediaInfoItemModelBuilder {
    FetchingMediaInfoItemModelBuilder setCloseClickListener(View.OnClickListener closeClickListener);
    /**
     * A fixed id, so one such row per build.
     */
    FetchingMediaInfoItemModelBuilder setDefaultId();
    /**
     * The state's status decides whether the row shows fetching or the error.
     */
    FetchingMediaInfoItemModelBuilder setMediaItemUiState(MediaItemUiState mediaItemUiState);
    FetchingMediaInfoItemModelBuilder setReportClickListener(View.OnClickListener reportClickListener);
    FetchingMediaInfoItemModelBuilder setRetryClickListener(View.OnClickListener retryClickListener);
}
