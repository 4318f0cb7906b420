package app.signals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

/**
 * RecommendationActivity's view binding (activity_recommendation): C is the root, D the fragment
 * container, E the toolbar.
 */
public final class g20 {
    public final View C;
    public final View D;
    public final View E;

    public g20(LinearLayout root, FragmentContainerView container, Toolbar toolbar) {
        this.C = root;
        this.D = container;
        this.E = toolbar;
    }
}
