/*
 * Keeps at most one AdMob native ad in a state flow, tied to a lifecycle owner. When the owner is
 * created, it collects the data store's rated flag. A true value destroys and clears any held ad.
 * A false value with no held ad starts a single load, and the forNativeAd callback puts the result
 * into loadedAd. When the owner is destroyed, whatever ad is still held is destroyed.
 */
package com.video.downloader.snapx.ads

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.NativeAdLoadCallback
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.config.RemoteConfig
import app.datastore.SnaptikDataStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.ErrorReporter

class NativeAdsController(
    private val context: Context,
    private val remoteConfigDataSource: RemoteConfig,
    private val dataStore: SnaptikDataStore
) : DefaultLifecycleObserver {

    /**
     * Latest value from observeRated(); true tears down the held ad and blocks any load.
     */
    private var isProUser: Boolean = false

    /**
     * Set just before loadAd() is called, so a load counts as requested even if it later fails.
     */
    @JvmField
    var adLoadRequested: Boolean = false
    /**
     * Null means no ad has arrived yet, or the ad was cleared after a true rated flag.
     */
    val loadedAd: MutableStateFlow<NativeAd?> = MutableStateFlow(null)

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // collectLatest cancels the block for an earlier emission when a new value arrives.
            // Collection ends when the owner's lifecycle scope is cancelled.
            dataStore.observeRated().collectLatest {
                isProUser = it
                if (isProUser) {
                    // Destroy runs before clearing so the ad's resources are released, not just
                    // dropped from the flow.
                    loadedAd.value?.destroy()
                    loadedAd.value = null
                } else if (loadedAd.value == null) {
                    // adLoadRequested stays true after the first request, so later emissions never
                    // start a second load even if the first one failed. Loading also requires
                    // isAdsDisabledForVersion() to return false.
                    if (!adLoadRequested && !remoteConfigDataSource.isAdsDisabledForVersion() && !isProUser) {
                        val adUnitId =
                            context.getString(R.string.admob_native_ad_unit_id)
                        // The loader asks for landscape media, AdChoices in the top-right corner
                        // and video that starts muted. Each native ad it delivers is written
                        // straight into loadedAd.
                        val adLoader = AdLoader.Builder(context, adUnitId)
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                                    .setVideoOptions(
                                        VideoOptions.Builder()
                                            .setStartMuted(true)
                                            .build()
                                    )
                                    .build()
                            )
                            .forNativeAd { loadedAd.value = it }
                            .withAdListener(NativeAdLoadCallback(this@NativeAdsController))
                            .build()
                        adLoadRequested = true
                        adLoader.loadAd(AdRequest.Builder().build())

                        ErrorReporter.log("loadAd ${this@NativeAdsController}")
                    }
                }
                ErrorReporter.log("isProUser: $isProUser")
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases the held ad's resources; the flow's value is left as it is.
        loadedAd.value?.destroy()
        ErrorReporter.log("onDestroy")
    }
}
