/*
 * Runs the media DAO's delete-all call on the IO dispatcher, and execute suspends until that call
 * returns, so a caller can await it from any coroutine.
 */
package app.mediainfo

import app.ui.DispatcherProvider
import app.repository.DownloadDataSource
import kotlinx.coroutines.withContext

class DeleteAllMediasUseCase(
    private val repository: DownloadDataSource,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun execute() {
        withContext(dispatchers.io) {
            repository.mediaDao.deleteAllMedias()
        }
    }
}
