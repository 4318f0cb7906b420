/*
 * Stand-in for the Google Mobile Ads SDK (an ad service; not rebuilt here). Every load answers at
 * once with a plain placeholder ad; showing a full-screen ad runs its callbacks (shown, then
 * dismissed, with the reward for a rewarded ad) and shows nothing. An ad shows once: a second show
 * fails. A test may make loads fail with setLoadsFail(true).
 */
package com.google.android.gms.ads;

public final class MobileAds {
    private static volatile boolean loadsFail;

    private MobileAds() {
    }

    /** For tests: every later load fails (true) or succeeds (false). */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Answers a load: the ad, or the stand-in's "no fill" error. */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        // Calls back inside load(); the SDK calls back later.
        if (loadsFail) {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill (stand-in)"));
        } else {
            callback.onAdLoaded(ad);
        }
    }

    static boolean loadsFail() {
        return loadsFail;
    }
}
