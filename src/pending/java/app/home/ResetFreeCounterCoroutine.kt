package app.home

import app.datastore.ResetDownloadedMediaCounter
import com.video.downloader.snapx.ui.home.HomeViewModel

/**
 * The view model is held but not read in run.
 */
class ResetFreeCounterCoroutine(
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        // Resets the free downloaded-media counter.
        app.datastore.ResetDownloadedMediaCounter()
    }
}
