package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import kotlinx.coroutines.withContext

/** The server's update info; status 0 (no update) when it can't be reached. */
class UpdateRepository(
    val dispatchers: DispatcherProvider,
    val repository: DownloadDataSource,
) {
    suspend fun fetchUpdateInfo(): UpdateAppInfo = withContext(dispatchers.io) {
        // On any failure, the fallback has every field null except the status, which is 0.
        runCatching { repository.api.getUpdateInfo() }.getOrDefault(UpdateAppInfo(null, 0, null, null, null))
    }
}
