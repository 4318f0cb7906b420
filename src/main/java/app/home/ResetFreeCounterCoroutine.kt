package app.home

import com.video.downloader.snapx.ui.home.HomeViewModel

/**
 * Resets the free-download counter in the view model's store.
 */
class ResetFreeCounterCoroutine(
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        // Resets the free downloaded-media counter.
        viewModel.dataStore.resetDownloadedMediaCounter()
    }
}
