/* Part of the Google Mobile Ads SDK stand-in (see MobileAds.java). */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** The placeholder native ad: plain texts, a solid icon and a solid media image. */
public class NativeAd {

    public static NativeAd placeholder() {
        return new NativeAd();
    }

    /**
     * Fixed values in this stub; the SDK returns the served ad's assets, null where absent.
     */
    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "A placeholder in place of a real ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public String getPrice() {
        return "Free";
    }

    public String getStore() {
        return "Store";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(0xFFFFA000));
    }

    public MediaContent getMediaContent() {
        return new MediaContent(new ColorDrawable(0xFF607D8B));
    }

    /**
     * Empty here; the SDK frees the ad.
     */
    public void destroy() {
    }

    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
