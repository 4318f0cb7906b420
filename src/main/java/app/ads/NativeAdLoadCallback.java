/*
 * When a native ad fails to load, this listener clears the controller's adLoadRequested flag and
 * logs the failure message as an error.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.signals.Checks;

import com.video.downloader.snapx.ads.NativeAdsController;

import java.util.Arrays;

import logging.ErrorReporter;

public final class NativeAdLoadCallback extends AdListener {
    public final NativeAdsController controller;

    @Override
    public final void onAdFailedToLoad(final LoadAdError failure) {
        // The flag is cleared before logging, so the controller no longer counts a request as
        // pending.
        controller.adLoadRequested = false;
        final String message = Checks.stringPlus("onAdFailedToLoad: ", failure.getMessage());
        final Object[] array = new Object[0];
        ErrorReporter.instance.error(message, Arrays.copyOf(array, 0));
    }

    public NativeAdLoadCallback(final NativeAdsController controller) {
        this.controller = controller;
    }
}
