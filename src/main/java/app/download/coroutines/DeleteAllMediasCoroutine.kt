package app.download.coroutines

import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DeleteAllMediasCoroutine(
    private val viewModel: DownloadedVideosViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The constructor the Java callers use: a compiled suspend lambda's Continuation slot, unused. */
    constructor(viewModel: DownloadedVideosViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Deletes every media through the view model's use case.
     */
    suspend operator fun invoke() {
        viewModel.deleteAllMedias.execute()
    }
}
