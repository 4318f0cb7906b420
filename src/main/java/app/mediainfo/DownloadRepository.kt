/*
 * Turns a pair of stream URLs into one flow of download events. The output path is chosen here,
 * the data source does the merge, and upstream errors go to a handler built from the same URL
 * pair. Everything before flowOn, the catch included, runs on the IO dispatcher.
 */
package app.mediainfo

import app.download.DownloadProgress
import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.io.File

/** Fetches a video and its audio track and merges them into one file in the cache. */
class DownloadRepository(
    val repository: DownloadDataSource,
    val fileNames: FileNameGenerator,
    private val dispatchers: DispatcherProvider,
) {
    data class RawUrlPair(val videoUrl: String, val audioUrl: String)

    fun downloadVideoWithAudioUrl(rawUrlPair: RawUrlPair): Flow<DownloadProgress> {
        /**
         * The path is fixed when this function is called, not when the flow is collected, so
         * collecting the returned flow twice targets the same file.
         */
        val path = File(fileNames.context.cacheDir, fileNames.generate()).absolutePath
        /**
         * The data source takes the audio URL first, which is the reverse of the pair's order.
         */
        return DownloadVideoWithAudioFlow(repository.downloadVideoWithAudio(rawUrlPair.audioUrl, rawUrlPair.videoUrl, path))
            .catch { DownloadVideoErrorHandler(rawUrlPair)(this, it) }
            .flowOn(dispatchers.io)
    }
}
