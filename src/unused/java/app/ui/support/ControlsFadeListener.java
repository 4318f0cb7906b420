/*
 * Fades the controller's controls. Each animation frame reads the animated value as a float and
 * applies it as the alpha of the background, the center controls and the minimal controls.
 */
package app.ui.support;

import android.animation.ValueAnimator;

public final class ControlsFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlsLayoutManager controller;

    public ControlsFadeListener(ControlsLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        // Each view is null-checked on its own, so a layout lacking one of them still fades the
        // others.
        if (controller.controlsBackground != null) controller.controlsBackground.setAlpha(alpha);
        if (controller.centerControls != null) controller.centerControls.setAlpha(alpha);
        if (controller.minimalControls != null) controller.minimalControls.setAlpha(alpha);
    }
}
