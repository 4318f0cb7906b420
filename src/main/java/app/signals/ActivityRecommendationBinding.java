/*
 * Holds the three views of the recommendation screen. Whoever inflates the layout hands them in,
 * and nothing is looked up here.
 */
package app.signals;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

/** RecommendationActivity's view binding (activity_recommendation). */
public final class ActivityRecommendationBinding {
    public final LinearLayout root;
    /**
     * The container that the screen's fragment is placed into.
     */
    public final FragmentContainerView fragmentContainerView;
    public final Toolbar toolbar;

    public ActivityRecommendationBinding(LinearLayout root, FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        this.root = root;
        this.fragmentContainerView = fragmentContainerView;
        this.toolbar = toolbar;
    }
}
