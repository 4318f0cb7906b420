package app.ui.download;

import android.view.View;

/** Builder steps for a recommendation header; each returns the builder, so calls can be chained. */
public interface RecommendationHeaderItemViewModelBuilder {
    /**
     * Takes the text itself, not a string resource id.
     */
    RecommendationHeaderItemViewModelBuilder setTitle(String title);
    RecommendationHeaderItemViewModelBuilder setViewMoreClickListener(View.OnClickListener viewMoreClickListener);
}
