package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** Every saved media, newest first; a failing read shows as an empty list. */
class GetDownloadedMediasUseCase(
    private val repository: DownloadDataSource,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * catch sees only errors raised upstream by the DAO; an exception thrown by the collector
     * still propagates.
     */
    operator fun invoke(): Flow<List<Media>> =
        repository.mediaDao.getAllMedias()
            .catch { ObserveDownloadedMediasErrorHandler()(this, it) }
            .flowOn(dispatchers.io)
}
