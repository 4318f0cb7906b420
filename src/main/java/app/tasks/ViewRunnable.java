package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A task posted to a list view. Kind 1 (the only one the code posts, from CarouselRefresher when
 * items are inserted) scrolls the list back to its first item, so the new item shows.
 */
public final class ViewRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int kind;

    /**
     * kind picks what run does, and only 1 has an effect.
     */
    public ViewRunnable(RecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Posted rather than run at once, so the scroll comes after the inserted items are
            // laid out.
            recyclerView.scrollToPosition(0);
        }
    }
}
