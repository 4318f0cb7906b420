/*
 * Builds the loading spinner for a given Context: a CircularProgressDrawable with a 2 dp stroke
 * and a 10 dp centre radius, drawn in the app's white colour and already started.
 * MediaInfoItemView passes this factory to LazyKt.lazy, so invoke runs on the first getValue call
 * and that one drawable is then reused as the Glide placeholder.
 */
package app.ui.download;

import android.content.Context;

import androidx.lifecycle.ViewUtils;

import com.downloader.snaptik.nologo.nowatermark.R;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import functions.Initializer;
import lambdas.LazyBase;

public final class CircularProgressDrawableFactory extends LazyBase implements Initializer {

  public final Context context;

  public CircularProgressDrawableFactory(Context context) {
    super(0);
    this.context = context;
  }

  // Builds the white spinner shown while the media icon loads.
  @Override
  public final Object invoke() {
    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
    final Context context = this.context;
    final float strokeWidth = ViewUtils.dpToPx(context, 2);
    circularProgressDrawable.setStrokeWidth(strokeWidth);
    final float radius = ViewUtils.dpToPx(context, 10);
    circularProgressDrawable.setCenterRadius(radius);
    // Invalidates after the size change so the next draw uses the new stroke and radius.
    circularProgressDrawable.invalidateSelf();
    final int circularProgressColor = ContextCompat.getColor(context, R.color.white);
    int[] progressColors = { circularProgressColor };

    circularProgressDrawable.setColorSchemeColors(progressColors);

    circularProgressDrawable.invalidateSelf();
    // Starts the animation here, so the placeholder already spins when Glide first shows it.
    circularProgressDrawable.start();
    return circularProgressDrawable;
  }
}
