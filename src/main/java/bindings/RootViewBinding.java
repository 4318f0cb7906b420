package bindings;

import android.view.View;

/**
 * The binding of a layout whose root is its one view (fragment_recommendation_apps and
 * fragment_recommendation_videos: an EpoxyRecyclerView): root and child are the same view.
 */
public final class RootViewBinding {
    public final View root;
    public final View child;

    /**
     * For these layouts, pass the same view as both root and child.
     */
    public RootViewBinding(View root, View child) {
        this.root = root;
        this.child = child;
    }
}
