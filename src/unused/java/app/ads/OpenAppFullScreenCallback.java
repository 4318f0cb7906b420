/*
 * Full-screen callback for the open-app ad that resumes a Boolean continuation once the ad leaves
 * the screen: true on dismissal, false when it fails to show. Both paths detach this callback from
 * the stored ad, drop the ad from the controller and clear isAdEnabled before resuming. Only a
 * failure is logged, as an error.
 */
package app.ads;

import adkit.AdFailure;
import adkit.FullScreenCallback;

import app.signals.Checks;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import continuations.Resumable;

import interstitial.FullScreenAd;

import java.util.Arrays;

import logging.ErrorReporter;

public final class OpenAppFullScreenCallback extends FullScreenCallback {
    public final Resumable<Boolean> continuation;
    public final OpenAppAdsController controller;

    @Override
    public final void onDismissed() {
        // The callback is detached from the ad before the controller's reference is cleared, so
        // the dropped ad no longer points back here.
        final FullScreenAd adRequest = this.controller.adRequest;
        if (adRequest != null) {
            adRequest.setCallback(null);
        }
        controller.adRequest = null;
        controller.isAdEnabled = false;
        this.continuation.resume(true);
    }

    @Override
    public final void onShowFailed(final AdFailure failure) {
        final FullScreenAd adRequest = this.controller.adRequest;
        if (adRequest != null) {
            adRequest.setCallback(null);
        }
        controller.adRequest = null;
        controller.isAdEnabled = false;
        // The continuation is resumed before the log call, so the waiting code continues even if
        // building the message is slow.
        this.continuation.resume(false);
        final String message = Checks.concat("onAdFailedToShowFullScreenContent: ", failure.message);
        final Object[] array = new Object[0];
        ErrorReporter.instance.error(message, Arrays.copyOf(array, 0));
    }

    public OpenAppFullScreenCallback(final OpenAppAdsController controller, final Resumable<? super Boolean> continuation) {
        this.controller = controller;
        this.continuation = (Resumable<Boolean>) continuation;
    }
}
