/*
 * Draws a horizontal progress bar as a rounded background track with a gradient-filled rounded
 * segment whose width is progress percent of the view width. In indeterminate mode a repeating
 * ValueAnimator is started, and onDraw uses animatedFraction to slide the segment across the free
 * space. setIndeterminate, setVisibility and onDetachedFromWindow start or cancel that animator,
 * and the animator may only run while the view is visible and indeterminate. Styled attributes
 * supply colours, corner radius and initial state, and the progress value is saved with the
 * superclass state in a Bundle.
 */
package com.video.downloader.snapx.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import bridge.ProgressStyleables;

import app.signals.Checks;

import kotlin.Pair;

import listeners.ProgressUpdateListener;

public final class ProgressView extends View {

    public final Paint backgroundPaint;

    /**
     * Gradient colour at the right end of the segment. It defaults when the attribute is absent.
     */
    public final int endColor;
    /**
     * Has no colour of its own, because onDraw installs a fresh LinearGradient shader on it before
     * every segment draw.
     */
    public final Paint progressPaint;

    /**
     * Percent of the view width the segment covers. No clamping is done, so 100 fills the width
     * and larger values draw past it.
     */
    public int progress;

    public boolean indeterminate;

    public final float cornerRadius;

    public final int startColor;

    /**
     * Sweep position between 0 and 1 that onDraw multiplies into the free width. Nothing in this
     * class assigns it, and the animator's update listener is given this view.
     */
    public float animatedFraction;

    /**
     * Created before any attribute is read, because setIndeterminate in the constructor may start
     * it.
     */
    public final ValueAnimator animator;

    public ProgressView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs, 0);
        Checks.checkParam(mContext, "context");
        // The animator runs 0 to 1 over 800 ms, repeats forever and reverses each cycle, so the
        // segment sweeps left to right and back.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        this.animator = animator;
        // Attributes are read by index into the ProgressStyleables array, so each index must match
        // that array's order.
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attrs, ProgressStyleables.PROGRESS_VIEW, 0, 0);
        Checks.checkValue(typedArray, "context.theme.obtainStyl…eable.ProgressView, 0, 0)");
        // The try/catch recycles the TypedArray on both the normal and the failing path, then
        // rethrows the failure unchanged.
        try {
            int backgroundColor = typedArray.getColor(0, Color.parseColor("#E8EAED"));
            this.startColor = typedArray.getColor(4, Color.parseColor("#C393FF"));
            this.endColor = typedArray.getColor(3, Color.parseColor("#E42A6C"));
            this.cornerRadius = typedArray.getDimension(5, 0.0f);
            // Runs before the paints exist, so the animator field must already be set here, and
            // the invalidate it triggers must not draw yet.
            setIndeterminate(typedArray.getBoolean(1, false));
            setProgress(typedArray.getInteger(2, 0));
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.FILL);
            this.backgroundPaint = backgroundPaint;
            this.progressPaint = new Paint();
            progressPaint.setAntiAlias(true);
            typedArray.recycle();
        } catch (Throwable th) {
            typedArray.recycle();
            throw th;
        }
    }


    public final boolean getIndeterminate() {
        return this.indeterminate;
    }

    public final int getProgress() {
        return this.progress;
    }


    /**
     * Turning indeterminate on starts the sweep and turning it off cancels it. Either way a redraw
     * follows, so a determinate segment snaps back to x = 0.
     */
    public final void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (indeterminate) {
            this.animator.start();
        } else {
            this.animator.cancel();
        }
        invalidate();
    }

    /**
     * Only stores the value and schedules a redraw. The animator is untouched, so in indeterminate
     * mode the new value changes the sweeping segment's width.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track covers the whole view, and the same corner radius is used for both rounded
        // rectangles.
        RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        if (canvas != null) {
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        }
        // For example, progress 40 on a 500 px view gives a 200 px segment.
        float progressRelativeWidth = (((float) this.progress) * ((float) getWidth())) / ((float) 100);
        // While indeterminate the segment's left edge travels over the free space: with 500 px
        // width, 200 px segment and fraction 0.5, startX is 150. A determinate segment starts at 0.
        float startX = this.indeterminate ? ((float) (getWidth() - progressRelativeWidth)) * this.animatedFraction : 0.0f;
        // The gradient spans the first 54% of the progress segment and is clamped after that.
        LinearGradient linearGradient = new LinearGradient(startX, ((float) getHeight()) / 2, startX + ((54.0f * progressRelativeWidth) / 100.0f), ((float) getHeight()) / 2, this.startColor, this.endColor, Shader.TileMode.CLAMP);
        this.progressPaint.setShader(linearGradient);
        if (canvas != null) {
            // The right edge repeats the width computation above, so the segment ends at startX +
            // progressRelativeWidth.
            canvas.drawRoundRect(new RectF(startX, 0.0f, startX + ((((float) this.progress) * ((float) getWidth())) / ((float) 100)), (float) getHeight()), this.cornerRadius, this.cornerRadius, this.progressPaint);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window. Reattaching does not restart it; only
        // setIndeterminate(true) or setVisibility(VISIBLE) do.
        this.animator.cancel();
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE or GONE, or a determinate bar, cancels the animator. Only VISIBLE together
        // with indeterminate starts it.
        if (!(visibility == View.VISIBLE) || !this.indeterminate) {
            this.animator.cancel();
        } else {
            this.animator.start();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Only progress is saved. The indeterminate flag is taken again from the attributes on
        // re-creation.
        return Checks.bundleOf(new Pair[]{new Pair("progress", Integer.valueOf(this.progress)), new Pair("superState", super.onSaveInstanceState())});
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // A Bundle is unwrapped to restore progress and the nested superclass state, and any other
        // Parcelable goes straight to View.
        if (parcelable instanceof Bundle) {
            setProgress(((Bundle) parcelable).getInt("progress"));
            parcelable = ((Bundle) parcelable).getParcelable("superState");
        }
        super.onRestoreInstanceState(parcelable);

    }

    static {
        int i = 0;
        DEFAULT_PROGRESS = i;
    }

    public static final int DEFAULT_PROGRESS;
}
