/*
 * Bridges the downloader's cancel callback into the flow's channel.
 */
package app.repository

import app.download.DownloadEvent
import downloads.DownloadListeners
import kotlinx.coroutines.channels.ProducerScope
import tasks.DownloadTask

/** Reports a cancelled download as its last event. */
class DownloadEventListener(
    private val scope: ProducerScope<DownloadEvent>,
    private val task: DownloadTask,
    private val url: String,
) : DownloadListeners.OnCancelListener {
    override fun onCancel() {
        // trySend does not suspend, so it can run in this plain callback. If the channel is full
        // or closed, the event is dropped.
        scope.trySend(DownloadEvent.Cancelled(task.id.toLong(), url))
        scope.close()
    }
}
