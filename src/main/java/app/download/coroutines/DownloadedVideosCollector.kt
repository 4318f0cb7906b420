/*
 * Collects the view model's UI state with collectLatest and, for each state, sets the loading,
 * empty and list visibility on the fragment's binding before handing the state to the epoxy
 * controller.
 */
package app.download.coroutines

import androidx.core.view.isVisible
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DownloadedVideosCollector(
    private val fragment: DownloadedVideosFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The constructor the Java callers use: a compiled suspend lambda's Continuation slot, unused. */
    constructor(fragment: DownloadedVideosFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.viewModel.state.collectLatest { uiState ->
            with(fragment.binding) {
                loading.isVisible = uiState.isLoading
                // The empty view shows only for a non-null, empty list; a null list hides it.
                empty.empty.isVisible = uiState.medias?.isEmpty() == true
                // With no medias the list still shows when an ad wrapper is set, the same rule
                // NativeAdsCollector applies.
                recyclerView.isVisible = uiState.medias?.isNotEmpty() == true ||
                    fragment.epoxyController.nativeAdWrapper != null
            }
            fragment.epoxyController.setUiState(uiState)
        }
    }
}
