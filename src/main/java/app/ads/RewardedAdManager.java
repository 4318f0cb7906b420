/*
 * Loads and shows one rewarded ad and tells the caller whether the user may go on. loadRewardedAd
 * does nothing while an ad is held, while a load is running or while ads are switched off.
 * showRewardedAd answers true at once when it cannot show an ad. Otherwise its callback reports
 * true if the show fails, or, after dismissal, whether the reward was earned. Either outcome drops
 * the ad and starts a new load. A BooleanRef links the reward listener to the dismissal callback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.content.Context;

import app.config.RemoteConfig;

import app.datastore.SnaptikDataStore;

import app.signals.Checks;

import kotlin.Unit;


import com.downloader.snaptik.nologo.nowatermark.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import logging.ErrorReporter;


import kotlin.jvm.internal.Ref;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import rewards.RewardListener;

public final class RewardedAdManager {
    public final Context context;
    public final SnaptikDataStore dataStore;
    /**
     * True while a load is running; it blocks further loads and makes showRewardedAd skip the ad.
     */
    public boolean loading;
    public final RemoteConfig remoteConfigSource;
    /**
     * The single cached ad; null when none is ready.
     */
    public RewardedAd rewardedAd;

    public RewardedAdManager(final Context context, final SnaptikDataStore dataStore, final RemoteConfig remoteConfigDataSource) {
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigSource = remoteConfigDataSource;
    }

    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            if (loading) {
                return;
            }
            // When ads are off, no request is made and loading stays false.
            if (!dataStore.isAllowedToRate() && !remoteConfigSource.isAdsDisabledForVersion()) {
                // Set before the asynchronous load, so repeated calls during the load return
                // early.
                loading = true;
                final Context context = this.context;
                final String unitId = context.getString(R.string.admob_interstitial_video_unit_id);
                final AdRequest.Builder builder = new AdRequest.Builder();
                final AdRequest request = builder.build();
                final RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(final LoadAdError failure) {
                        // A failure clears the state without retrying; a later loadRewardedAd call
                        // tries again.
                        rewardedAd = null;
                        loading = false;
                        final String message = Checks.stringPlus("onAdFailedToLoad: ", failure.getMessage());
                        final Object[] array = new Object[0];
                        ErrorReporter.instance.error(message, Arrays.copyOf(array, 0));
                    }

                    @Override
                    public final void onAdLoaded(final RewardedAd rewardedAd) {
                        // The qualified name is needed because the parameter shadows the field.
                        RewardedAdManager.this.rewardedAd = rewardedAd;
                        RewardedAdManager.this.loading = false;
                    }
                };
                RewardedAd.load(context, unitId, request, loadCallback);
            }
        }
    }

    /**
     * initializer runs when the ad appears on screen; valueCallback gets the final answer, where
     * true means the caller may proceed.
     */
    public final void showRewardedAd(final Activity activity, final Function1<? super Boolean, Unit> valueCallback, final Function0<Unit> initializer) {
        // Any single condition is enough to skip the ad: no ad, a load in progress or ads switched
        // off all answer true at once.
        if (rewardedAd == null || loading || (dataStore.isAllowedToRate() || remoteConfigSource.isAdsDisabledForVersion())) {
            valueCallback.invoke(true);
            return;
        }
        // Set by the reward listener once the user has earned the reward
        final Ref.BooleanRef rewardEarned = new Ref.BooleanRef();
        final RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // The callback is cleared on the field's current ad before that ad is dropped.
                    final RewardedAd current = RewardedAdManager.this.rewardedAd;
                    if (current != null) {
                        current.setFullScreenContentCallback(null);
                    }
                    // The field is nulled before loadRewardedAd, which returns at once while an ad
                    // is still held.
                    RewardedAdManager.this.rewardedAd = null;
                    RewardedAdManager.this.loadRewardedAd();
                    final Function1<? super Boolean, Unit> callback = valueCallback;
                    if (callback != null) {
                        // rewardEarned stays false unless the listener set it, so closing the ad
                        // early reports false.
                        callback.invoke(rewardEarned.element);
                    }
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(final AdError failure) {
                    // On a failed show the caller gets true, so the user is not blocked; the ad
                    // that could not show is dropped and a fresh one loaded.
                    final RewardedAd current = RewardedAdManager.this.rewardedAd;
                    if (current != null) {
                        current.setFullScreenContentCallback(null);
                    }
                    RewardedAdManager.this.rewardedAd = null;
                    RewardedAdManager.this.loadRewardedAd();
                    final Function1<? super Boolean, Unit> callback = valueCallback;
                    if (callback != null) {
                        callback.invoke(true);
                    }
                    final String message = Checks.stringPlus("onAdFailedToShowFullScreenContent: ", failure.getMessage());
                    final Object[] array = new Object[0];
                    ErrorReporter.instance.error(message, Arrays.copyOf(array, 0));
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    final Function0<Unit> onShown = initializer;
                    if (onShown != null) {
                        onShown.invoke();
                    }
                }
            });
        }
        // The field is read again here, so the ad that gets the callback above is the same one
        // that is shown.
        final RewardedAd rewardedAd2 = this.rewardedAd;
        if (rewardedAd2 != null) {
            rewardedAd2.show(activity, new RewardListener(rewardEarned));
        }
    }
}
