/*
 * Collects the loaded native ad, wraps a non-null ad in NativeAdWrapper for the epoxy controller
 * (a null ad clears it), and recomputes list visibility from the controller's current medias and
 * the ad.
 */
package app.download.coroutines

import app.ads.NativeAdWrapper
import androidx.core.view.isVisible
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class NativeAdsCollector(private val fragment: DownloadedVideosFragment) : suspend (CoroutineScope) -> Unit {
    /** The constructor the Java callers use: a compiled suspend lambda's Continuation slot, unused. */
    constructor(fragment: DownloadedVideosFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.nativeAdsController.loadedAd.collectLatest { ad ->
            fragment.epoxyController.nativeAdWrapper =
                ad?.let { NativeAdWrapper(it) }

            with(fragment.binding) {
                // Mirrors DownloadedVideosCollector's rule, so whichever collector runs last
                // leaves the same answer, e.g. an empty media list plus an ad still shows the
                // list.
                recyclerView.isVisible =
                    fragment.epoxyController.uiState.medias?.isNotEmpty() == true || ad != null
            }
        }
    }
}
