/* Part of the Google Mobile Ads SDK stand-in (see MobileAds.java). */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public int getAmount() {
        // Always 1; the SDK gives the ad unit's amount.
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
