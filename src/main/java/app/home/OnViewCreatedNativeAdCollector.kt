/*
 * Wraps each non-null native ad from the native ads controller in NativeAdWrapper and gives it to
 * the epoxy controller.
 */
package app.home

import app.ads.NativeAdWrapper
import com.video.downloader.snapx.ui.home.HomeFragment
import com.google.android.gms.ads.nativead.NativeAd

class OnViewCreatedNativeAdCollector(
    private val fragment: HomeFragment
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled. Null emissions are
     * ignored, so the epoxy controller keeps its last wrapper.
     */
    suspend fun collect() {
        fragment.nativeAdsController.loadedAd.collect { nativeAd ->
            NativeAdHandler(fragment).handle(nativeAd)
        }

    }

    private class NativeAdHandler(private val fragment: HomeFragment) {


        fun handle(nativeAd: NativeAd?) {
            nativeAd?.let {
                val nativeAdWrapper = NativeAdWrapper(it)
                fragment.epoxyController.setNativeAdWrapper(nativeAdWrapper)
            }
        }

    }
}
