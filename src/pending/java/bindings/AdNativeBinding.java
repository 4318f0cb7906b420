package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.video.downloader.snapx.ads.SnaptikNativeAdView;

public final class AdNativeBinding {
    public final ImageView icon;

    public final TextView headline;

    public final TextView body;

    public final SnaptikNativeAdView nativeAdView;

    /**
     * The layout argument is dropped. headline takes the first TextView and body the second, so
     * argument order matters.
     */
    public AdNativeBinding(ConstraintLayout layout, ImageView imageView, SnaptikNativeAdView nativeAdView, TextView textView1, TextView textView2) {
        icon = imageView;
        this.nativeAdView = nativeAdView;
        headline = textView1;
        body = textView2;
    }
}
