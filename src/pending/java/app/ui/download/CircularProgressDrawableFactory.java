package app.ui.download;

import android.content.Context;

import androidx.lifecycle.s0_2;

import com.downloader.snaptik.nologo.nowatermark.R;

import compat.ContextColors;
import drawables.LoadingSpinnerDrawable;
import functions.Initializer;
import lambdas.LazyBase;

/**
 * Lazy initializer that makes the white loading spinner used as the thumbnail placeholder.
 */
public final class CircularProgressDrawableFactory extends LazyBase implements Initializer {

  public final Context context;

  public CircularProgressDrawableFactory(Context context) {
    // Passes 0 to the base class as its arity; invoke takes no arguments.
    super(0);
    this.context = context;
  }

  // Builds the white spinner shown while the media icon loads.
  @Override
  public final Object invoke() {
    LoadingSpinnerDrawable circularProgressDrawable = new LoadingSpinnerDrawable(context);
    final Context context = this.context;
    final float strokeWidth = s0_2.e(context, 2);
    circularProgressDrawable.setStrokeWidth(strokeWidth);
    final float radius = s0_2.e(context, 10);
    circularProgressDrawable.ring.centerRadius = radius;
    circularProgressDrawable.invalidateSelf();
    final int circularProgressColor = ContextColors.getColor(context, R.color.white);
    // A single color, so the spinner never cycles through colors.
    int[] progressColors = { circularProgressColor };

    LoadingSpinnerDrawable.Ring state = circularProgressDrawable.ring;
    state.colors = progressColors;
    state.setColorIndex(0);

    circularProgressDrawable.ring.setColorIndex(0);
    circularProgressDrawable.invalidateSelf();
    // Started here so the spinner is already animating when shown.
    circularProgressDrawable.start();
    return circularProgressDrawable;
  }
}
