package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding {
    public final NativeAdView nativeAdView;

    /**
     * Every argument except nativeAdView is discarded, so the media view, button, image and text
     * views are not reachable from this binding.
     */
    public NativeAdBinding(MediaView mediaView, NativeAdView nativeAdView, AppCompatButton appCompatButton,
                           ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.nativeAdView = nativeAdView;
    }
}
