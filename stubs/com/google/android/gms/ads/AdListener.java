/* Part of the Google Mobile Ads SDK stand-in (see MobileAds.java). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
