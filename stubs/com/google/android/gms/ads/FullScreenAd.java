/*
 * Part of the Google Mobile Ads SDK stand-in (see MobileAds.java): what the full-screen ads share.
 * An ad shows once; showing it again fails, as an ad that was already used does.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity) {
        present(null);
    }

    /** Shows the ad with its reward, or reports the failed show of an ad that was already used. */
    protected void present(Runnable reward) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown (stand-in)"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (reward != null) {
            reward.run();
        }
        // Dismissed at once; the SDK reports dismissal only when the user closes the ad.
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
