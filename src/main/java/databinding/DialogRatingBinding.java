/*
 * Binds an inflated dialog_rating view. bind looks up the close and rate buttons, five star images
 * and a Lottie star animation, and fails on the first one that is absent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.downloader.snaptik.nologo.nowatermark.R;

/** The views of layout dialog_rating, as RatingDialogFragment reads them. */
public final class DialogRatingBinding {
    public final View root;
    public final View btnClose;
    public final View btnRate;
    public final ImageView btnStar1;
    public final ImageView btnStar2;
    public final ImageView btnStar3;
    public final ImageView btnStar4;
    public final ImageView btnStar5;
    public final LottieAnimationView lottieStar;

    /**
     * Lookups run in field order. For example, a layout without btnStar3 passes the close, rate
     * and first two star lookups, then throws naming btnStar3.
     */
    private DialogRatingBinding(View root) {
        this.root = root;
        this.btnClose = find(root, R.id.btnClose);
        this.btnRate = find(root, R.id.btnRate);
        this.btnStar1 = find(root, R.id.btnStar1);
        this.btnStar2 = find(root, R.id.btnStar2);
        this.btnStar3 = find(root, R.id.btnStar3);
        this.btnStar4 = find(root, R.id.btnStar4);
        this.btnStar5 = find(root, R.id.btnStar5);
        this.lottieStar = find(root, R.id.lottieStar);
    }

    public static DialogRatingBinding bind(View root) {
        return new DialogRatingBinding(root);
    }

    /**
     * Generic over the expected type, so the cast happens at the assignment. An id bound to a
     * different view class throws ClassCastException in the constructor, not inside find.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
