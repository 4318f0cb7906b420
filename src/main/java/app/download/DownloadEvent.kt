package app.download

import app.error.DownloadError

/** What a download (or an audio merge) reports, from Started to one final event. */
sealed class DownloadEvent {
    abstract val downloadId: Long
    abstract val url: String

    /**
     * Every event carries the id and url, so listeners can match the events of concurrent
     * downloads.
     */
    data class Started(override val downloadId: Long, override val url: String) : DownloadEvent()

    data class Progress(override val downloadId: Long, override val url: String, val progress: downloads.Progress) : DownloadEvent()

    data class Paused(override val downloadId: Long, override val url: String) : DownloadEvent()

    data class Cancelled(override val downloadId: Long, override val url: String) : DownloadEvent()

    data class Completed(override val downloadId: Long, override val url: String, val filePath: String) : DownloadEvent() {
        companion object {
            @JvmStatic
            fun copyWithPath(event: Completed, filePath: String) = event.copy(filePath = filePath)
        }
    }

    data class Failed(override val downloadId: Long, override val url: String, val error: DownloadError?) : DownloadEvent()
}

/** One event of a download of several files: which file it is, and whether the whole download is done. */
data class DownloadProgress(
    val state: DownloadEvent,
    val downloadItem: Int,
    val totalFiles: Int,
    val isFinished: Boolean,
)
