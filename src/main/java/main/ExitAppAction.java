/*
 * Zero-argument lambda that asks the main activity's interstitial ad manager to show the EXIT_APP
 * ad. It hands the ad's outcome to ShowAdsExitCallback.
 */
package main;

import app.ads.InterstitialAdManager;

import com.video.downloader.snapx.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitAppAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public ExitAppAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        InterstitialAdManager interstitialAdManager = mainActivity.interstitialAdsController;
        if (interstitialAdManager != null) {
            interstitialAdManager.showAd(InterstitialAdManager.AdPlacement.EXIT_APP, mainActivity, new ShowAdsExitCallback(mainActivity));
            return Unit.INSTANCE;
        }
        // An unset lateinit ad manager throws UninitializedPropertyAccessException here, so the
        // null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("interstitialAdsController");
        return null;
    }
}
