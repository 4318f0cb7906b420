/*
 * Lets a carousel share touch gestures with an enclosing ViewPager2. On touch down it stops the
 * parent from intercepting. On move it compares the scaled horizontal and vertical travel with the
 * system touch slop, then either keeps the gesture or hands it back to the ancestors. It can also
 * force one width on every attached child through itemWidth, which must not be combined with
 * numViewsToShowOnScreen. It returns null for the snap helper factory, which Epoxy's Carousel
 * treats as no snapping.
 */
package app.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.Carousel;

import app.signals.Checks;

public final class CarouselView extends Carousel {
    /**
     * Pointer position recorded at ACTION_DOWN and used as the origin for move deltas.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * Scaled system touch slop read in the constructor; scaled movement must exceed it before the
     * gesture is given to either side.
     */
    public int touchSlop;
    /**
     * Forced child width in pixels; zero or less leaves child widths alone.
     */
    public int itemWidth;

    /**
     * Maps a drag delta to a scroll direction by negating its sign: delta -1 checks direction 1
     * and delta 1 checks direction -1, while a zero delta checks direction 0. Orientation 0 is
     * horizontal and 1 is vertical; any other value throws.
     */
    public final boolean canScrollOrientation(int orientation, float delta) {
        int sign = -((int) Math.signum(delta));
        if (orientation == 0) {
            return canScrollHorizontally(sign);
        }
        if (orientation == 1) {
            return canScrollVertically(sign);
        }
        throw new IllegalArgumentException();
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Checks.checkNotNullParameter(motionEvent, "e");
        ViewPager2 parentViewPager = getParentViewPager();
        Integer orientation = parentViewPager == null ? null : parentViewPager.getOrientation();
        if (orientation != null) {
            // Acts only when the carousel can scroll in some direction along the pager's axis;
            // otherwise the parent's normal interception is left alone.
            if (canScrollOrientation(orientation.intValue(), -1.0f) || canScrollOrientation(orientation.intValue(), 1.0f)) {
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; on down the carousel claims the
                // gesture until a move decides otherwise.
                if (motionEvent.getAction() == 0) {
                    this.touchStartX = motionEvent.getX();
                    this.touchStartY = motionEvent.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (motionEvent.getAction() == 2) {
                    float deltaX = motionEvent.getX() - this.touchStartX;
                    float deltaY = motionEvent.getY() - this.touchStartY;
                    boolean isHorizontal = orientation.intValue() == 0;
                    // Movement along the pager's own axis is weighted down so the pager only wins clear swipes
                    float scaledDeltaX = Math.abs(deltaX) * (isHorizontal ? 0.5f : 1.0f);
                    float scaledDeltaY = Math.abs(deltaY) * ((isHorizontal ? 1 : 0) == 0 ? 0.5f : 1.0f);
                    float slop = this.touchSlop;
                    // Example with a horizontal pager and slop 16: dx 40 and dy 10 scale to 20 and
                    // 10. 20 exceeds 16 and the move runs along the axis, so the carousel keeps
                    // the gesture if canScrollHorizontally(-1) is true and releases it otherwise.
                    if (scaledDeltaX > slop || scaledDeltaY > slop) {
                        // True when cross-axis movement dominates: vertical for a horizontal
                        // pager, or horizontal or a tie for a vertical one. In that case the
                        // parent may intercept again.
                        if (isHorizontal == (scaledDeltaY > scaledDeltaX)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (canScrollOrientation(orientation.intValue(), isHorizontal ? deltaX : deltaY)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        // The base carousel still decides whether to intercept; the code above only sets the
        // parent's disallow flag.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onChildAttachedToWindow(View view) {
        Checks.checkNotNullParameter(view, "child");
        boolean bothSet = false;
        if (this.itemWidth > 0 && getNumViewsToShowOnScreen() > 0.0f) {
            bothSet = true;
        }
        // Throws when both sizing modes are positive, before any width is forced.
        if (!(!bothSet)) {
            throw new IllegalStateException("Can't use itemWidth and numViewsToShowOnScreen together".toString());
        }
        // The width goes into the child's layout params before the base class handles the attach.
        if (this.itemWidth > 0) {
            view.getLayoutParams().width = this.itemWidth;
        }
        super.onChildAttachedToWindow(view);
    }

    public final void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public CarouselView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The touch slop is taken from the context's ViewConfiguration, so it is already scaled
        // for screen density.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Walks up the parent chain and returns the nearest ViewPager2 ancestor, or null once it
     * reaches a parent that is not a View.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent viewParent = getParent();
        View view = viewParent instanceof View ? (View) viewParent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent nextParent = view.getParent();
            view = nextParent instanceof View ? (View) nextParent : null;
        }
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        return null;
    }
}
