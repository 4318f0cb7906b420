/*
 * Records finished downloads by saving the file paths with their media to local storage through
 * the repository. It then raises the downloaded-media counter, which happens only after the save
 * call has returned.
 */
package app.home

import app.mediainfo.SaveMediaToLocalDbUseCase
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.ui.home.HomeViewModel

class SaveDownloadedMediaCoroutine(
    private val viewModel: HomeViewModel,
    private val filePaths: List<String>,
    private val media: Media
) {
    suspend fun run() {
        viewModel.downloadStatusItemRepository.saveMediaToLocalStorage(
            request = SaveMediaToLocalDbUseCase.Item(
                filePaths = filePaths,
                media = media
            )
        )
        viewModel.dataStore.increaseDownloadedMediaCounter()
    }
}
