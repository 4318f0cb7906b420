package ui.dialog

import androidx.core.view.isGone
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows each loaded native ad in the exit dialog; a null ad hides the ad view. The continuation
 * argument is the compiled call's placeholder (always null) and is not used.
 */
class ConfirmExitCollector(
    private val dialog: ConfirmExitDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the scope ends, so every new value, null included, updates the ad
        // view.
        dialog.nativeAdsController.loadedAd.collect { nativeAd ->
            dialog.binding.nativeAdView.isGone = nativeAd == null
            // Binds only a non-null ad. A null leaves the view hidden and unbound.
            nativeAd?.let { dialog.binding.nativeAdView.bindNativeAd(it) }
        }
    }
}
