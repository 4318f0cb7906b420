/*
 * Holds the ad view and the asset views of a native ad layout: media, icon, action button and five
 * text fields. Each field is set once from the matching constructor argument.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding {
    public final MediaView adMedia;
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    public final TextView tvAdvertiser;
    public final TextView tvBody;
    public final TextView tvHeadline;
    public final TextView tvPrice;
    public final TextView tvStore;

    /** The native ad layout's root and the asset views that it registers. */
    public NativeAdBinding(MediaView mediaView, NativeAdView nativeAdView, AppCompatButton appCompatButton,
                           ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.adMedia = mediaView;
        this.adView = nativeAdView;
        this.btnAction = appCompatButton;
        this.imvIcon = imageView;
        // All five text arguments are TextViews, so only their order maps them: advertiser, body,
        // headline, price, then store; a swap still compiles but binds each field to the wrong
        // view.
        this.tvAdvertiser = textView1;
        this.tvBody = textView2;
        this.tvHeadline = textView3;
        this.tvPrice = textView4;
        this.tvStore = textView5;
    }
}
