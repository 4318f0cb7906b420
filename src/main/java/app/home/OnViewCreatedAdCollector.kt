/*
 * Collects the view model's _isRateApp flow and starts ad loading for every false value it sees.
 * The caller's coroutine stays suspended until the flow completes or that coroutine is cancelled.
 */
package app.home

import app.ads.InterstitialAdManager
import com.video.downloader.snapx.ui.home.HomeFragment

/**
 * Preloads ads whenever the view model's pro flag (_isRateApp) emits false.
 */
class OnViewCreatedAdCollector(
    private val fragment: HomeFragment
) {

    suspend fun collect() {
        fragment.viewModel._isRateApp.collect { isProUser ->
            InterstitialAdHandler(fragment).handle(isProUser)
        }
    }

    private class InterstitialAdHandler(private val fragment: HomeFragment) {
        fun handle(isProUser: Boolean) {
            // True counts as a pro user, and nothing is loaded for it. Each false emission repeats
            // all three preloads and the rewarded load.
            if (!isProUser) {
                fragment.interstitialAdsController.apply {
                    preloadAd(InterstitialAdManager.AdPlacement.DOWNLOAD_VIDEO)
                    preloadAd(InterstitialAdManager.AdPlacement.EXIT_APP)
                    preloadAd(InterstitialAdManager.AdPlacement.EXIT_PLAYER)
                }
                fragment.rewardedAdsController.loadRewardedAd()
            }
        }
    }
}
