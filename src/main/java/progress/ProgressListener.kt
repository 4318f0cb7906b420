/*
 * Forwards each download progress callback to the producer channel as a Progress event with the
 * task id, the URL and the byte counts. trySend drops the event if the channel cannot take it.
 */
package progress

import app.download.DownloadEvent
import downloads.DownloadListeners
import downloads.Progress
import kotlinx.coroutines.channels.ProducerScope
import tasks.DownloadTask

/** Reports the bytes downloaded so far. */
class ProgressListener(
    private val scope: ProducerScope<DownloadEvent>,
    private val task: DownloadTask,
    private val url: String,
) : DownloadListeners.OnProgressListener {
    override fun onProgress(progress: Progress) {
        scope.trySend(DownloadEvent.Progress(task.id.toLong(), url, progress))
    }
}
