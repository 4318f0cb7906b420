package app.download.coroutines

import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel

internal class DeleteMediaCoroutine(
    private val viewModel: DownloadedVideosViewModel,
    private val media: Media,
) {
    /**
     * Deletes only the media passed at construction.
     */
    suspend operator fun invoke() {
        viewModel.deleteMediaUseCase.execute(media)
    }
}
