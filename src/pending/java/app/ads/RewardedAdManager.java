package app.ads;

import adkit.AdFailure;
import adkit.FullScreenCallback;
import adkit.LoadFailure;
import adkit.LoadRequest;

import android.app.Activity;
import android.content.Context;

import app.config.RemoteConfig;

import app.datastore.SnaptikDataStore;

import app.signals.AdLog;
import app.signals.BackgroundExecutors;
import app.signals.Checks;
import app.signals.FlagRegistry;
import app.signals.RewardLoader;
import app.signals.SwitchTable;

import basics.NoValue;

import client.ClientHolder;

import com.downloader.snaptik.nologo.nowatermark.R;

import functions.Initializer;
import functions.ValueCallback;

import java.util.Arrays;

import logging.ErrorReporter;

import preconditions.Guards;

import refs.BooleanHolder;

import rewarded.LoadTask;
import rewarded.RewardAd;
import rewarded.RewardLoadCallback;

import rewards.RewardListener;

/**
 * Keeps at most one rewarded ad; the loading flag stops a second request while one is running.
 */
public final class RewardedAdManager {
    public final Context context;
    public final SnaptikDataStore dataStore;
    public boolean loading;
    public final RemoteConfig remoteConfigSource;
    public RewardAd rewardedAd;

    public RewardedAdManager(final Context context, final SnaptikDataStore dataStore, final RemoteConfig remoteConfigDataSource) {
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigSource = remoteConfigDataSource;
    }

    public final void loadRewardedAd() {
        // Nothing is done when an ad is already held or a load is running.
        if (rewardedAd == null) {
            if (loading) {
                return;
            }
            // Loads only when rating is not allowed and ads are not enabled for this version, the
            // same rule the interstitials use.
            if (!dataStore.isAllowedToRate() && !remoteConfigSource.isAdsEnabledForVersion()) {
                // Set before the request starts so calls that arrive before a callback return
                // early.
                loading = true;
                final Context context = this.context;
                final String unitId = context.getString(R.string.admob_interstitial_video_unit_id);
                final LoadRequest.Builder builder = new LoadRequest.Builder();
                final LoadRequest request = new LoadRequest(builder);
                final RewardLoadCallback loadCallback = new RewardLoadCallback() {
                    @Override
                    public final void onFailed(final LoadFailure failure) {
                        // On failure the slot is cleared and the flag reset, so the next call can
                        // retry.
                        rewardedAd = null;
                        loading = false;
                        final String message = Checks.concat("onAdFailedToLoad: ", failure.message);
                        final Object[] array = new Object[0];
                        ErrorReporter.instance.error(message, Arrays.copyOf(array, 0));
                    }

                    @Override
                    public final void onLoaded(final Object o) {
                        final RewardAd rewardedAd = (RewardAd) o;
                        RewardedAdManager.this.rewardedAd = rewardedAd;
                        RewardedAdManager.this.loading = false;
                    }
                };
                Guards.checkNotNull(unitId, "AdUnitId cannot be null.");
                // Throws when called off the main thread.
                Guards.checkMainThread("#008 Must be called on the main UI thread.");
                FlagRegistry.init(context);
                // Load on a background executor when both switches allow it, otherwise on the calling thread
                if (SwitchTable.backgroundLoad.value() && ClientHolder.instance.flags.get(FlagRegistry.BACKGROUND_LOAD)) {
                    BackgroundExecutors.pool.execute(new LoadTask(context, unitId, request, loadCallback));
                } else {
                    AdLog.debug("Loading on UI thread");
                    new RewardLoader(context, unitId).load(request.params, loadCallback);
                }
            }
        }
    }

    public final void showRewardedAd(final Activity activity, final ValueCallback<? super Boolean, NoValue> valueCallback, final Initializer<NoValue> initializer) {
        // With no ad to show, true is returned right away so the caller can go ahead as if the
        // reward had been earned.
        if (rewardedAd == null || loading || (dataStore.isAllowedToRate() || remoteConfigSource.isAdsEnabledForVersion())) {
            valueCallback.call(true);
            return;
        }
        // Set by the reward listener once the user has earned the reward
        final BooleanHolder rewardEarned = new BooleanHolder();
        final RewardAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setCallback(new FullScreenCallback() {
                @Override
                public final void onDismissed() {
                    final RewardAd current = RewardedAdManager.this.rewardedAd;
                    if (current != null) {
                        current.setCallback(null);
                    }
                    // The slot is cleared before loadRewardedAd, which returns early while an ad
                    // is held.
                    RewardedAdManager.this.rewardedAd = null;
                    RewardedAdManager.this.loadRewardedAd();
                    final ValueCallback<? super Boolean, NoValue> callback = valueCallback;
                    if (callback != null) {
                        // The callback runs after the reload starts and gets whether the reward
                        // was earned.
                        callback.call(rewardEarned.value);
                    }
                }

                @Override
                public final void onShowFailed(final AdFailure failure) {
                    // On a failed show the ad stays stored and the caller gets true, so the user
                    // is not blocked.
                    final RewardAd current = RewardedAdManager.this.rewardedAd;
                    if (current != null) {
                        current.setCallback(null);
                    }
                    final ValueCallback<? super Boolean, NoValue> callback = valueCallback;
                    if (callback != null) {
                        callback.call(true);
                    }
                    final String message = Checks.concat("onAdFailedToShowFullScreenContent: ", failure.message);
                    final Object[] array = new Object[0];
                    ErrorReporter.instance.error(message, Arrays.copyOf(array, 0));
                }

                @Override
                public final void onShown() {
                    final Initializer<NoValue> onShown = initializer;
                    if (onShown != null) {
                        onShown.run();
                    }
                }
            });
        }
        final RewardAd rewardedAd2 = this.rewardedAd;
        if (rewardedAd2 != null) {
            // The listener writes into rewardEarned, which onDismissed reads later.
            rewardedAd2.show(activity, new RewardListener(rewardEarned));
        }
    }
}
