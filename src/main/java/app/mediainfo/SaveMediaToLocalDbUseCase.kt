/*
 * Moves the database write of a finished download onto the IO dispatcher.
 */
package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.withContext

/** Saves a finished download, with its files, to the database. */
class SaveMediaToLocalDbUseCase(
    val repo: DownloadDataSource,
    private val dispatchers: DispatcherProvider,
) {
    class Item(val filePaths: List<String>, val media: Media)

    suspend fun saveMediaToLocalStorage(request: Item): Media = withContext(dispatchers.io) {
        /**
         * SaveMediaToLocalDbAction gets both the request and this use case, so it can reach repo
         * through the public field.
         */
        SaveMediaToLocalDbAction(request, this@SaveMediaToLocalDbUseCase)(this)
    }
}
