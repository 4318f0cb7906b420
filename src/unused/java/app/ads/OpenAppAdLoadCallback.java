/*
 * Load callback for an open-app full-screen ad that resumes a suspended Boolean continuation. On
 * success it stores the loaded ad on the controller and resumes with true. On failure it resumes
 * with false. Both paths clear the controller's isInForeground flag before resuming and then log
 * an info message.
 */
package app.ads;

import adkit.LoadFailure;

import app.signals.Checks;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import continuations.Resumable;

import interstitial.FullScreenAd;
import interstitial.InterstitialLoadCallback;

import java.util.Arrays;

import logging.ErrorReporter;

public final class OpenAppAdLoadCallback extends InterstitialLoadCallback {
    public final Resumable<Boolean> continuation;
    public final OpenAppAdsController controller;

    @Override
    public final void onFailed(final LoadFailure failure) {
        // The flag is cleared before resuming, so code that continues after the resume sees it
        // already reset.
        controller.isInForeground = false;
        this.continuation.resume(false);
        final String message = Checks.concat("loadInterstitialAdAsync: onAdFailedToLoad: ", failure.message);
        final Object[] array = new Object[0];
        ErrorReporter.instance.info(message, Arrays.copyOf(array, 0));
    }

    @Override
    public final void onLoaded(final Object o) {
        // The loaded object is cast to FullScreenAd; an object of another type would throw here
        // before anything is stored or resumed.
        final FullScreenAd adRequest = (FullScreenAd) o;
        controller.adRequest = adRequest;
        controller.isInForeground = false;
        this.continuation.resume(true);
        // The message is built from the controller's field, which now holds the ad just stored.
        final String message = Checks.concat("loadInterstitialAdAsync: onAdLoaded: ", controller.adRequest);
        final Object[] array = new Object[0];
        ErrorReporter.instance.info(message, Arrays.copyOf(array, 0));
    }

    public OpenAppAdLoadCallback(final OpenAppAdsController controller, final Resumable<? super Boolean> continuation) {
        this.controller = controller;
        this.continuation = (Resumable<Boolean>) continuation;
    }
}
