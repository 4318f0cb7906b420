/* Part of the Google Mobile Ads SDK stand-in (see MobileAds.java). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Answers at once: the placeholder native ad, or the listener's load failure. */
    public void loadAd(AdRequest request) {
        // Answers within this call in this stub, while the SDK loads over the network and calls
        // back later on the main thread.
        if (MobileAds.loadsFail()) {
            if (builder.listener != null) {
                builder.listener.onAdFailedToLoad(new LoadAdError(3, "No fill (stand-in)"));
            }
            return;
        }
        if (builder.nativeAdLoadedListener != null) {
            builder.nativeAdLoadedListener.onNativeAdLoaded(NativeAd.placeholder());
        }
        if (builder.listener != null) {
            builder.listener.onAdLoaded();
        }
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener listener;

        /**
         * Context and ad unit id are ignored here; the SDK requests the ad with them.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The options are dropped here; the SDK applies them to the loaded ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
