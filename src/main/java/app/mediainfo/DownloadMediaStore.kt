package app.mediainfo

import app.media.MediaSaver
import app.ui.DispatcherProvider
import kotlinx.coroutines.withContext

/** Saves a finished file to the gallery; the result is its gallery path. */
class DownloadMediaStore(
    private val mediaSaver: MediaSaver,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * The save runs on the IO dispatcher, and an exception from it becomes a Result.failure
     * instead of being thrown.
     */
    suspend fun saveDownloadMediaItem(path: String): Result<String> = withContext(dispatchers.io) {
        runCatching { mediaSaver.saveToGallery(path) }
    }
}
