/*
 * Makes an Epoxy recycler view react to item insertions: an observer on its current adapter posts
 * a ViewRunnable, built from the view and the value 1, each time items are inserted.
 */
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.tasks.ViewRunnable;

public final class CarouselRefresher {

    public static final void refreshOnAdapterChange(EpoxyRecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // No observer is registered when no adapter is set, so the adapter must be set before this
        // is called.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public final void onItemRangeInserted(int start, int count) {
                    // Defer the update until the current layout pass has finished
                    recyclerView.post(new ViewRunnable(recyclerView, 1));
                }
            });
        }
    }
}
