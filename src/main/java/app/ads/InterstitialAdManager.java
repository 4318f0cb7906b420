/*
 * Keeps at most one loaded AdMob interstitial for each placement, loads it on request and shows it
 * behind several gates. preloadAd does nothing when the data store or remote config switches ads
 * off, when a load is already running or when the slot already holds an ad. The load callback
 * fills or clears the slot and resets the loading flag. showAd reports false through the caller's
 * callback on every path that shows nothing. When an ad is shown, ShowAdCallback later empties the
 * slot, starts a new preload and, on dismissal, records the time that the EXIT_PLAYER spacing rule
 * reads. The three EnumMaps are the state these methods share.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.content.Context;

import app.bridge.Booleans;

import app.config.RemoteConfig;

import app.datastore.SnaptikDataStore;

import kotlin.Pair;
import kotlin.Unit;

import com.downloader.snaptik.nologo.nowatermark.R;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.EnumMap;
import java.util.Map;

import logging.ErrorReporter;

import kotlin.collections.MapsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class InterstitialAdManager {
    public final Context context;
    public final SnaptikDataStore dataStore;
    /**
     * One slot per placement; null means no ad is ready to show.
     */
    public final EnumMap<AdPlacement, InterstitialAd> loadedAds;
    /**
     * True while a load for that placement is still running.
     */
    public EnumMap<AdPlacement, Boolean> loadingFlags;
    /**
     * Wall-clock milliseconds of the last dismissal per placement; only the EXIT_PLAYER check
     * reads it.
     */
    public EnumMap<AdPlacement, Long> lastShownTimes;
    public final RemoteConfig remoteConfigSource;

    public InterstitialAdManager(final Context context, final SnaptikDataStore dataStore, final RemoteConfig remoteConfigDataSource) {
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigSource = remoteConfigDataSource;
        // EnumMap's copy constructor needs a non-empty source map to learn the key type, which
        // these pairs supply; the null values mean no ad yet.
        final Map loadedMap = MapsKt.mapOf(new Pair<>(AdPlacement.EXIT_APP, null), new Pair<>(AdPlacement.DOWNLOAD_VIDEO, null), new Pair<>(AdPlacement.EXIT_PLAYER, null));
        this.loadedAds = new EnumMap<>(loadedMap);
        final Map shownMap = MapsKt.mapOf(new Pair<>(AdPlacement.EXIT_APP, null), new Pair<>(AdPlacement.DOWNLOAD_VIDEO, null), new Pair<>(AdPlacement.EXIT_PLAYER, null));
        this.lastShownTimes = new EnumMap<>(shownMap);
        // Every placement starts with no load running.
        final Map loadingMap = MapsKt.mapOf(new Pair<>(AdPlacement.EXIT_APP, false), new Pair<>(AdPlacement.DOWNLOAD_VIDEO, false), new Pair<>(AdPlacement.EXIT_PLAYER, false));
        this.loadingFlags = new EnumMap<>(loadingMap);
    }

    public final void preloadAd(final AdPlacement placement) {
        // Ads are requested only when isAllowedToRate() and isAdsDisabledForVersion() are both
        // false; otherwise the slot stays empty and showAd reports false.
        if (!dataStore.isAllowedToRate() && !remoteConfigSource.isAdsDisabledForVersion()) {
            if (Booleans.isTrue(loadingFlags.get(placement))) {
                return;
            } else {
                if (loadedAds.get(placement) != null) {
                    return;
                }
                // The flag is set before the asynchronous load starts, so a second call made
                // during the load returns early instead of sending a duplicate request.
                loadingFlags.put(placement, true);
                final Context context = this.context;
                // All three placements use the same ad unit; the placement only chooses which slot
                // receives the ad.
                final String unitId = context.getString(R.string.admob_interstitial_unit_id);
                final AdRequest.Builder builder = new AdRequest.Builder();
                InterstitialAd.load(context, unitId, builder.build(), new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(final LoadAdError failure) {
                        // A failure only clears the slot and the flag; nothing here retries, so
                        // the next preloadAd call starts a new attempt.
                        loadedAds.put(placement, null);
                        loadingFlags.put(placement, false);
                        final StringBuilder message = new StringBuilder("onAdFailedToLoad ");
                        message.append(placement);
                        message.append(": ");
                        message.append(failure.getMessage());
                        ErrorReporter.instance.info(message.toString(), new Object[0]);
                    }

                    @Override
                    public final void onAdLoaded(final InterstitialAd ad) {
                        loadedAds.put(placement, ad);
                        loadingFlags.put(placement, false);
                        final StringBuilder message = new StringBuilder("onAdLoaded ");
                        message.append(placement);
                        message.append(": ");
                        message.append(ad);
                        ErrorReporter.instance.info(message.toString(), new Object[0]);
                    }
                });
            }
        }
    }

    /**
     * The callback gets false at once whenever nothing is shown; after a show, the result arrives
     * later through ShowAdCallback.
     */
    public final void showAd(final AdPlacement adPlacement, final Activity activity, final Function1<? super Boolean, Unit> valueCallback) {
        if (loadedAds.get(adPlacement) == null) {
            valueCallback.invoke(false);
        } else if (Booleans.isTrue(loadingFlags.get(adPlacement))) {
            valueCallback.invoke(false);
        } else {
            if (!dataStore.isAllowedToRate() && !remoteConfigSource.isAdsDisabledForVersion()) {
                if (adPlacement == AdPlacement.EXIT_PLAYER) {
                    final Long value = lastShownTimes.get(AdPlacement.EXIT_PLAYER);
                    // Only show again once the configured number of seconds has passed since the last one
                    final boolean due;
                    if (value == null) {
                        due = true;
                    } else {
                        final long longValue = value;
                        // Example: a last show at t and a call at t + 45000 ms gives 45 seconds,
                        // so the ad is due when the remote value is 30 but not when it is 45,
                        // because the test is strictly greater.
                        due = (System.currentTimeMillis() - longValue) / 1000 > FirebaseRemoteConfig.getInstance().getLong("time_frequency_open_ads_when_close_video");
                    }
                    if (!due) {
                        valueCallback.invoke(false);
                        return;
                    }
                }
                // EXIT_APP shows only when the remote value show_ad_when_exit is exactly 1; any
                // other value falls through to the false callback below. Other placements skip
                // this check.
                if (adPlacement != AdPlacement.EXIT_APP || FirebaseRemoteConfig.getInstance().getLong("show_ad_when_exit") == 1L) {
                    final InterstitialAd ad = loadedAds.get(adPlacement);
                    if (ad != null) {
                        // The callback is attached before show() so that dismissal and failure
                        // events reach ShowAdCallback.
                        ad.setFullScreenContentCallback(new ShowAdCallback(valueCallback, this, adPlacement));
                    }
                    final InterstitialAd adToShow = loadedAds.get(adPlacement);
                    if (adToShow != null) {
                        adToShow.show(activity);
                    }
                    // Returns without calling the caller's callback; ShowAdCallback calls it once
                    // the ad is dismissed or fails.
                    return;
                }
                valueCallback.invoke(false);
            } else {
                valueCallback.invoke(false);
            }
        }
    }

    public enum AdPlacement {
        EXIT_APP,
        EXIT_PLAYER,
        DOWNLOAD_VIDEO
    }

    /**
     * Reacts to full-screen events for one shown ad and writes the results back into the manager's
     * maps for that placement.
     */
    public static final class ShowAdCallback extends FullScreenContentCallback {
        public final AdPlacement placement;
        public final Function1<Boolean, Unit> callback;
        public final InterstitialAdManager manager;

        @Override
        public final void onAdDismissedFullScreenContent() {
            final Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(true);
            }
            final InterstitialAd ad = manager.loadedAds.get(placement);
            if (ad != null) {
                ad.setFullScreenContentCallback(null);
            }
            // The slot must be emptied before preloadAd, which returns at once while the slot
            // still holds an ad.
            manager.loadedAds.put(placement, null);
            manager.preloadAd(placement);
            // The time is recorded only on dismissal, so a failed show does not restart the
            // EXIT_PLAYER waiting period.
            manager.lastShownTimes.put(placement, System.currentTimeMillis());
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(final AdError failure) {
            // A failed show frees the slot and starts a fresh load, as after a dismissal; an ad
            // that could not show is not tried again.
            final InterstitialAd ad = manager.loadedAds.get(placement);
            if (ad != null) {
                ad.setFullScreenContentCallback(null);
            }
            manager.loadedAds.put(placement, null);
            manager.preloadAd(placement);
            final Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                // The caller gets false here, the same answer showAd gives when nothing was shown.
                callback.invoke(false);
            }
            final StringBuilder message = new StringBuilder("onAdFailedToShowFullScreenContent ");
            message.append(placement);
            message.append(": ");
            message.append(failure.getMessage());
            String s = message.toString();
            ErrorReporter.instance.error(s, new Object[0]);
        }

        @Override
        public final void onAdShowedFullScreenContent() {
        }

        public ShowAdCallback(final Function1<? super Boolean, Unit> callback, final InterstitialAdManager manager, final AdPlacement placement) {
            this.callback = (Function1<Boolean, Unit>) callback;
            this.manager = manager;
            this.placement = placement;
        }
    }
}
