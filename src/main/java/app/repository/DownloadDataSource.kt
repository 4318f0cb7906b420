package app.repository

import app.api.AppApiService
import app.config.RemoteConfig
import app.dao.MediaDao
import app.download.DownloadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app's data: its server's API and the database of saved downloads. */
class DownloadDataSource(
    val api: AppApiService,
    val mediaDao: MediaDao,
    val remoteConfig: RemoteConfig,
) {
    /** Downloads a URL into a folder and file name, until the download ends or the collector leaves. */
    fun downloadMedia(url: String, destinationFolderPath: String, fileName: String): Flow<DownloadEvent> =
        callbackFlow { this.downloadMedia(url, destinationFolderPath, fileName) }

    /** Merges a video with an audio track into the file at path. */
    fun downloadVideoWithAudio(audio: String, video: String, path: String): Flow<DownloadEvent> =
        callbackFlow { this.downloadVideoWithAudio(audio, video, path) }
}
