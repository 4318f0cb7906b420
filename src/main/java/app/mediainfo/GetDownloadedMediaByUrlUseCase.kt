package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.withContext

/** The saved media of a link, or null when it was never downloaded. */
class GetDownloadedMediaByUrlUseCase(
    val repository: DownloadDataSource,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * The lookup runs on the IO dispatcher, and the caller resumes on its own.
     */
    suspend fun find(url: String): Media? = withContext(dispatchers.io) {
        GetDownloadedMediaByUrlAction(this@GetDownloadedMediaByUrlUseCase, url)(this)
    }
}
