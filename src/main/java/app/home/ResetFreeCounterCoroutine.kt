package app.home

import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the free-download counter in the view model's store.
 */
class ResetFreeCounterCoroutine(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The constructor the Java callers use: a compiled suspend lambda's Continuation slot, unused. */
    constructor(viewModel: HomeViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Resets the free downloaded-media counter.
        viewModel.dataStore.resetDownloadedMediaCounter()
    }
}
