package app.layouts;

import android.view.View;
import android.widget.TextView;

/** The views of layout recommendation_header_item_view (title and view_more, read as titleView and viewMoreButton), as the code reads them. */
public final class RecommendationHeaderItemViewBinding {
    public final View root;
    public final TextView titleView;
    public final TextView viewMoreButton;

    /**
     * Only stores the given views; callers must find them under root, and nothing is checked.
     */
    public RecommendationHeaderItemViewBinding(View root, TextView titleView, TextView viewMoreButton) {
        this.root = root;
        this.titleView = titleView;
        this.viewMoreButton = viewMoreButton;
    }
}
