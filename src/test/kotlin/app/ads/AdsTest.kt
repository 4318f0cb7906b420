/*
 * Exercises InterstitialAdManager and RewardedAdManager under Robolectric, driving ad loading
 * through MobileAds and settings through Firebase Remote Config test values. The tests check when
 * an interstitial may show, that a failed load shows nothing, that a used-up ad is replaced, and
 * the order of the rewarded callbacks. reset puts the remote values and load behaviour back after
 * each test, so one test's settings cannot reach the next.
 */
package app.ads

import testing.TestApi
import android.app.Activity
import app.ads.InterstitialAdManager.AdPlacement
import app.config.RemoteConfig
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = TestApi.component.dataStore.get()
    private val config = RemoteConfig(Gson())
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val remote = FirebaseRemoteConfig.getInstance()

    /**
     * Reads the callback's answer straight after showAd returns. A null result therefore means the
     * callback had not run synchronously.
     */
    private fun InterstitialAdManager.show(placement: AdPlacement): Boolean? {
        var shown: Boolean? = null
        showAd(placement, activity) { shown = it }
        return shown
    }

    @After
    fun reset() {
        MobileAds.setLoadsFail(false)
        remote.setValueForTest("show_ad_when_exit", "1")
        remote.setValueForTest("version_enable_ads", "")
    }

    @Test
    fun interstitialShowsOnlyWhenLoadedDueAndAllowed() = runBlocking {
        val ads = InterstitialAdManager(context, store, config)
        AdPlacement.values().forEach { ads.preloadAd(it) }
        // With every placement preloaded, the first show of DOWNLOAD_VIDEO and of EXIT_PLAYER both
        // succeed.
        assertEquals(true, ads.show(AdPlacement.DOWNLOAD_VIDEO))
        assertEquals(true, ads.show(AdPlacement.EXIT_PLAYER))
        // A second EXIT_PLAYER show straight after the first is refused.
        assertEquals(false, ads.show(AdPlacement.EXIT_PLAYER))
        // A show_ad_when_exit value of 0 blocks EXIT_APP ads, and a value of 1 lets them through
        // again.
        remote.setValueForTest("show_ad_when_exit", "0")
        assertEquals(false, ads.show(AdPlacement.EXIT_APP))
        remote.setValueForTest("show_ad_when_exit", "1")
        assertEquals(true, ads.show(AdPlacement.EXIT_APP))
        // Setting version_enable_ads to 0.2.4 stops the download interstitial.
        remote.setValueForTest("version_enable_ads", "0.2.4")
        assertEquals(false, ads.show(AdPlacement.DOWNLOAD_VIDEO))
        remote.setValueForTest("version_enable_ads", "")
        // A premium user gets no interstitial even when every other condition allows one.
        store.setPremium(true)
        assertEquals(false, ads.show(AdPlacement.DOWNLOAD_VIDEO))
    }

    @Test
    fun failedLoadShowsNothing() {
        // Every ad load fails, so preloading leaves nothing to show and the answer is false.
        MobileAds.setLoadsFail(true)
        val ads = InterstitialAdManager(context, store, config).apply { preloadAd(AdPlacement.DOWNLOAD_VIDEO) }
        assertEquals(false, ads.show(AdPlacement.DOWNLOAD_VIDEO))
    }

    @Test
    fun anAdThatFailsToShowIsReplacedByAFreshOne() {
        val ads = InterstitialAdManager(context, store, config).apply { preloadAd(AdPlacement.DOWNLOAD_VIDEO) }
        ads.loadedAds[AdPlacement.DOWNLOAD_VIDEO]!!.show(activity) // used up: it can't show again
        // The used-up ad answers false, and the next call gets true, so a fresh ad was loaded in
        // between.
        assertEquals(false, ads.show(AdPlacement.DOWNLOAD_VIDEO))
        assertEquals(true, ads.show(AdPlacement.DOWNLOAD_VIDEO))
        val rewarded = RewardedAdManager(context, store, config).apply { loadRewardedAd() }
        rewarded.rewardedAd!!.show(activity) {}
        val seen = mutableListOf<String>()
        // The first call holds the already shown rewarded ad and reports earned=true without
        // shown. The second call uses a fresh ad and reports shown, then earned=true.
        repeat(2) { rewarded.showRewardedAd(activity, { seen.add("earned=$it") }, { seen.add("shown") }) }
        assertEquals(listOf("earned=true", "shown", "earned=true"), seen)
    }

    @Test
    fun rewardedAdReportsTheRewardWhenDismissed() {
        val rewarded = RewardedAdManager(context, store, config).apply { loadRewardedAd() }
        val seen = mutableListOf<String>()
        rewarded.showRewardedAd(activity, { seen.add("earned=$it") }, { seen.add("shown") })
        // Shown is reported first, and the reward follows when the ad is dismissed.
        assertEquals(listOf("shown", "earned=true"), seen)
    }
}
