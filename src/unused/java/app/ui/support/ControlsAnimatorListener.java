/*
 * Forwards each animated value to the controller's animateOverflow, so the animator's progress
 * drives the overflow layout; the animator must produce Float values or the cast fails.
 */
package app.ui.support;

import android.animation.ValueAnimator;

public final class ControlsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlsLayoutManager controller;

    public ControlsAnimatorListener(ControlsLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        controller.animateOverflow((Float) animation.getAnimatedValue());
    }
}
