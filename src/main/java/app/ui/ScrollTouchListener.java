/*
 * Watches a RecyclerView's touches and scroll state to stop scrolls that start against the list's
 * main axis. It must be registered on the same RecyclerView both as an item touch listener and as
 * a scroll listener, because they share the fields. Touch interception records where the active
 * pointer went down and keeps the movement since then. When the scroll state goes from idle to
 * dragging, that movement decides whether to call stopScroll. It never intercepts, so child views
 * still get every touch.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollTouchListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    /**
     * -1 means no pointer is tracked yet; a down or pointer-down event sets it.
     */
    public int activePointerId = -1;
    public int deltaX;
    public int deltaY;
    public int initialX;
    public int initialY;
    /**
     * Last RecyclerView scroll state seen: 0 is idle and 1 is dragging.
     */
    public int scrollState;

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onScrollStateChanged(
        final RecyclerView recyclerView,
        final int newState
    ) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        final int prevState = this.scrollState;
        this.scrollState = newState;
        // Only the idle-to-dragging change is checked, so settling or an ongoing drag never
        // triggers a stop.
        if (prevState == 0 && newState == 1) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                final boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
                final boolean canScrollVertically = layoutManager.canScrollVertically();
                // Stops a horizontal-only list whose drag moved more vertically, or any vertically
                // scrollable list whose drag moved more horizontally. For example, deltaX 40 and
                // deltaY 10 on a vertical list stops it.
                if ((canScrollHorizontally != canScrollVertically
                        && canScrollHorizontally
                        && Math.abs(this.deltaY) > Math.abs(this.deltaX))
                    ||
                     (
                         canScrollVertically
                             && Math.abs(this.deltaX) > Math.abs(this.deltaY))) {
                    recyclerView.stopScroll();
                }
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(
        final RecyclerView rv,
        final MotionEvent e
    ) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Action codes from MotionEvent: 0 is ACTION_DOWN, 2 is ACTION_MOVE and 5 is
        // ACTION_POINTER_DOWN; every other action is ignored.
        switch (e.getActionMasked()) {
            case 0:
                this.activePointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, so 12.6 becomes 13.
                this.initialX = (int) (e.getX() + 0.5f);
                this.initialY = (int) (e.getY() + 0.5f);
                return false;
            case 2:
                final int index = e.findPointerIndex(this.activePointerId);
                // findPointerIndex returns -1 once the tracked pointer is gone. The delta also
                // stops updating once dragging starts, so it keeps the movement from the start of
                // the drag.
                if (index >= 0 && this.scrollState != 1) {
                    final int x = (int) (e.getX(index) + 0.5f);
                    final int y = (int) (e.getY(index) + 0.5f);
                    this.deltaX = x - this.initialX;
                    this.deltaY = y - this.initialY;
                }
                return false;
            case 5:
                final int actionIndex = e.getActionIndex();
                // A newly pressed finger becomes the tracked pointer, and its position resets the
                // starting point for later deltas.
                this.activePointerId = e.getPointerId(actionIndex);
                this.initialX = (int) (e.getX(actionIndex) + 0.5f);
                this.initialY = (int) (e.getY(actionIndex) + 0.5f);
                return false;
            default:
                return false;
        }
    }
}
