package listeners;

import android.animation.ValueAnimator;

import com.video.downloader.snapx.ui.customview.ProgressView;

/** Moves ProgressView's indeterminate segment: each animator frame stores the animated value (0 to 1) and redraws. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressView view;

    public ProgressUpdateListener(ProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast holds only for a float animator. An int animator throws
        // ClassCastException here.
        view.animatedFraction = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
