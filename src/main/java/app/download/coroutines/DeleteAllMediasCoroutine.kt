package app.download.coroutines

import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel

internal class DeleteAllMediasCoroutine(
    private val viewModel: DownloadedVideosViewModel,
) {
    /**
     * Deletes every media through the view model's use case.
     */
    suspend operator fun invoke() {
        viewModel.deleteAllMediasUseCase.execute()
    }
}
