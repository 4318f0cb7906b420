/*
 * Runs the view model's deleteDownloadedMedia use case for the one Media given at construction, as
 * a suspend block that takes a CoroutineScope.
 */
package app.download.coroutines

import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DeleteMediaCoroutine(
    private val viewModel: DownloadedVideosViewModel,
    private val media: Media,
) : suspend (CoroutineScope) -> Unit {
    /** The constructor the Java callers use: a compiled suspend lambda's Continuation slot, unused. */
    constructor(viewModel: DownloadedVideosViewModel, media: Media, completion: Continuation<*>?) : this(viewModel, media)

    /**
     * The scope argument is ignored; the work goes straight to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.deleteDownloadedMedia.execute(media)
    }
}
