/*
 * Loads and shows AdMob app-open ads, driven by a lifecycle owner's start events and by activity
 * callbacks that track which activity an ad may appear over. A start while the splash screen is
 * current resets the counter and preloads an ad. Any other start tries to show one, up to a
 * remote-configured count. Loading and showing are suspend functions that turn AdMob callbacks
 * into a Boolean result, and they share the cached ad, its load time and the loading and showing
 * flags. When a shown ad is dismissed or fails to show, the cached ad is cleared and a reload
 * starts.
 */
package com.video.downloader.snapx.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.menu.MenuActivity
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import app.config.RemoteConfig
import app.datastore.SnaptikDataStore
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.ErrorReporter

class OpenAppAdsController(
    private val context: Context,
    private val dataStore: SnaptikDataStore,
    private val remoteConfigDataSource: RemoteConfig,
    private val remoteConfig: RemoteConfig
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * SupervisorJob stops one failed launch from cancelling the others, and every launch runs on
     * the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var loadTime = 0L
    /**
     * Counts show attempts since the last splash start, whether or not an ad actually appeared.
     */
    private var showCount: Int = 0
    private var isAdEnabled = false
    private var isInForeground = false

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        if (currentActivity is SplashScreenActivity) {
            showCount = 0
            loadOpenAd()
        } else {
            // The check uses <= and the counter rises even when nothing is shown. With
            // maxTimeShowAdOnResume at 2, attempts run at counts 0, 1 and 2, three in all.
            if (shouldShowAds() && showCount <= remoteConfigDataSource.maxTimeShowAdOnResume) {
                coroutineScope.launch {
                    // Suspends until the ad is dismissed, so the event is logged only after the
                    // user closes a shown ad.
                    val isAdLoaded = showAdIfAvailable()
                    if (isAdLoaded) {
                        Firebase.analytics.logEvent("show_ads_on_resume", null)
                    }
                }
                showCount++
            }
        }
    }

    /**
     * Resumes false while a load is already in flight. Resumes true at once when a fresh ad is
     * cached and forceToLoad is false. Otherwise it starts a load and resumes with the outcome.
     */
    suspend fun loadAd(forceToLoad: Boolean) = suspendCancellableCoroutine<Boolean> { continuation ->
        if (isLoadingAd) {
            continuation.resume(false)

            return@suspendCancellableCoroutine
        }

        if (isAdAvailable() && !forceToLoad) {
            continuation.resume(true)
            return@suspendCancellableCoroutine

        }

        // Set before the asynchronous load so overlapping calls take the early false branch; both
        // callbacks clear it.
        isLoadingAd = true

        // Create a new ad request.
        val adRequest: AdRequest = AdRequest.Builder().build()

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
                loadTime = Date().time

                continuation.resume(true)
                ErrorReporter.log("onAdLoaded: $appOpenAd")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                continuation.resume(false)
                ErrorReporter.error("onAdFailedToLoad: ${loadAdError.message}")
            }
        }

        val adUnitId = context.getString(R.string.admob_app_open_unit_id)
        AppOpenAd.load(context, adUnitId, adRequest, loadCallback)
    }

    /**
     * Resumes false without showing when an ad is already on screen, when no accepted activity is
     * current, or when no fresh ad is cached (a background load then starts). Otherwise it resumes
     * only once the ad is dismissed (true) or fails to show (false).
     */
    suspend fun showAdIfAvailable() = suspendCancellableCoroutine<Boolean> { continuation ->
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            continuation.resume(false)
            return@suspendCancellableCoroutine
        }
        if (currentActivity == null) {
            continuation.resume(false)
            return@suspendCancellableCoroutine
        }

        // If the app open ad is not available yet, load the ad and report that nothing was shown.
        if (!isAdAvailable()) {
            loadOpenAd()

            continuation.resume(false)
            return@suspendCancellableCoroutine
        }

        // The callback is installed before show() so that both dismissal and failure reach this
        // continuation.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd?.fullScreenContentCallback = null
                appOpenAd = null
                isShowingAd = false

                loadOpenAd()

                continuation.resume(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd?.fullScreenContentCallback = null
                appOpenAd = null
                isShowingAd = false
                continuation.resume(false)
                loadOpenAd()

                ErrorReporter.error("onAdFailedToShowFullScreenContent: ${adError.message}")

            }
        }

        // isShowingAd is set before show() so a second call during display takes the early false
        // branch.
        currentActivity?.let { activity ->
            isShowingAd = true
            appOpenAd?.show(activity)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Both must hold: ads are not disabled for this version, and isAllowedToRate() returns false.
     */
    private fun shouldShowAds(): Boolean =
        !remoteConfigDataSource.isAdsDisabledForVersion() && !dataStore.isAllowedToRate()

    private fun loadOpenAd() {
        if (shouldShowAds()) {
            coroutineScope.launch {
                loadAd(false)
            }
        }
    }

    // A loaded ad expires after 4 hours.
    private fun isAdAvailable(): Boolean {
        // Example: for an ad loaded at time t, this check fails from t + 14,400,000 ms on, because
        // the difference is then at least the limit.
        return appOpenAd != null && !(Date().time - loadTime >= 14400000L)
    }

    override fun onActivityCreated(p0: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Any other activity type sets null, so no ad is shown over it.
        currentActivity = if (
            activity is SplashScreenActivity
            || activity is MainActivity
            || activity is MenuActivity
            || activity is MediaViewerActivity) {
            activity
        } else {
            null
        }
    }

    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(p0: Activity) {
        // Cleared when any activity is destroyed, not only the tracked one.
        currentActivity = null
    }
}
