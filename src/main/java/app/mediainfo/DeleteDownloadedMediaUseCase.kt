/*
 * Deletes one given media record through the repository's media DAO, moving the work onto the IO
 * dispatcher so execute can be awaited from any coroutine.
 */
package app.mediainfo

import app.ui.DispatcherProvider
import app.repository.DownloadDataSource
import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.withContext

class DeleteDownloadedMediaUseCase(
    private val repository: DownloadDataSource,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun execute(media: Media) {
        withContext(dispatchers.io) {
            repository.mediaDao.deleteMedia(media)
        }
    }
}
