/*
 * Fits the player's bottom bar into the available width. It first moves all overflowed buttons
 * from the extra-controls scroll view back into the basic row, then measures that row. If the row
 * overflows, it shows the overflow button and moves buttons from the start of the row into the
 * scroll view until the rest fits. If everything fits, a visible extra panel is hidden with its
 * animator.
 */
package app.ui.support;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class OverflowRunnable implements Runnable {

    public final ControlsLayoutManager controller;

    public OverflowRunnable(ControlsLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Without both containers there is nothing to rearrange, so the layout is left as it is.
        if (controller.basicControls == null || controller.extraControlsScrollView == null) {
            return;
        }
        // Width inside the player view's horizontal padding; for example, a width of 1080 with 24
        // padding on each side gives 1032.
        int overflowWidth =
                controller.playerControlView.getWidth()
                        - controller.playerControlView.getPaddingLeft()
                        - controller.playerControlView.getPaddingRight();
        // The scroll view's last child always stays in place. Each child before it is taken from
        // the end and reinserted at index 0 of the basic row, which restores the buttons' original
        // order.
        while (controller.extraControlsScrollView.getChildCount() > 1) {
            int childIndex = controller.extraControlsScrollView.getChildCount() - 2;
            View child = controller.extraControlsScrollView.getChildAt(childIndex);
            controller.extraControlsScrollView.removeViewAt(childIndex);
            controller.basicControls.addView(child, 0);
        }
        if (controller.overflowShowButton != null) {
            controller.overflowShowButton.setVisibility(View.GONE);
        }

        int requiredWidth = ControlsLayoutManager.getWidthWithMargins(controller.timeView);
        // The basic row's last child is left out of both the measurement and the moving.
        int viewCount = controller.basicControls.getChildCount() - 1;
        for (int i = 0; i < viewCount; i++) {
            View child = controller.basicControls.getChildAt(i);
            requiredWidth += ControlsLayoutManager.getWidthWithMargins(child);
        }

        // Example: with 1032 available and 1100 required, the overflow button's width is added
        // first. Buttons are then taken from the front, subtracting each one's width, until the
        // total drops to 1032 or less.
        if (requiredWidth > overflowWidth) {
            if (controller.overflowShowButton != null) {
                controller.overflowShowButton.setVisibility(View.VISIBLE);
                requiredWidth += ControlsLayoutManager.getWidthWithMargins(controller.overflowShowButton);
            }
            List<View> viewsToMove = new ArrayList<>();
            for (int i = 0; i < viewCount; i++) {
                View child = controller.basicControls.getChildAt(i);
                requiredWidth -= ControlsLayoutManager.getWidthWithMargins(child);
                viewsToMove.add(child);
                if (requiredWidth <= overflowWidth) {
                    break;
                }
            }
            if (!viewsToMove.isEmpty()) {
                // Remove from the basic controls.
                controller.basicControls.removeViews(0, viewsToMove.size());
                // Add to the extra controls.
                for (int i = 0; i < viewsToMove.size(); i++) {
                    // Inserting before the scroll view's last child keeps that child last and the
                    // moved buttons in their original order.
                    int addIndex = controller.extraControlsScrollView.getChildCount() - 1;
                    controller.extraControlsScrollView.addView(viewsToMove.get(i), addIndex);
                }
            }
        } else {
            // The hide animation starts only if the panel is visible and not already hiding, and
            // any running show animation is cancelled first.
            if (controller.extraControls != null
                    && controller.extraControls.getVisibility() == View.VISIBLE
                    && !controller.overflowHideAnimator.isStarted()) {
                controller.overflowShowAnimator.cancel();
                controller.overflowHideAnimator.start();
            }
        }
    }
}
