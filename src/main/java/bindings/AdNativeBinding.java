/*
 * Holds the close icon, the two text buttons and the ad view of an ad layout as fields, so callers
 * reach them without looking them up again.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.video.downloader.snapx.ads.SnaptikNativeAdView;

public final class AdNativeBinding {
    public final ImageView close;

    public final TextView negativeButton;

    public final TextView positiveButton;

    public final SnaptikNativeAdView nativeAdView;

    /**
     * The layout argument is not kept; the first TextView becomes negativeButton and the second
     * positiveButton, so swapping the arguments swaps the buttons.
     */
    public AdNativeBinding(ConstraintLayout layout, ImageView imageView, SnaptikNativeAdView nativeAdView, TextView textView1, TextView textView2) {
        close = imageView;
        this.nativeAdView = nativeAdView;
        negativeButton = textView1;
        positiveButton = textView2;
    }
}
