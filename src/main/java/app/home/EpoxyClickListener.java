/*
 * One click listener serves two Epoxy lists, and type chooses how the stored controller and item
 * are cast and dispatched. Type 0 reports a video-quality click for a MediaItemUiState to
 * HomeEpoxyController callbacks with a null second argument. Any other type hands the controller,
 * app and clicked view to RecommendationAppsEpoxyController.onAppClicked.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

public final class EpoxyClickListener implements View.OnClickListener {
    public final Object controller;
    public final Object item;
    /**
     * The caller must pair each type with matching controller and item classes, or the casts in
     * onClick throw ClassCastException.
     */
    public final int type;
    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0:
                final HomeEpoxyController.Callbacks callbacks = (HomeEpoxyController.Callbacks) controller;
                final MediaItemUiState item2 = (MediaItemUiState) item;
                callbacks.onVideoQualityClicked(item2, null);
                break;
            default:
                RecommendationAppsEpoxyController.onAppClicked((RecommendationAppsEpoxyController) controller, (RecommendationApp) item, v);
                break;
        }
    }
    public EpoxyClickListener(final Object controller, final Object item, final int type) {
        super();
        this.type = type;
        this.controller = controller;
        this.item = item;
    }
}
