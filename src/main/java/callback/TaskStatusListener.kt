package callback

import app.download.DownloadEvent
import downloads.DownloadListeners
import kotlinx.coroutines.channels.ProducerScope
import tasks.DownloadTask

/** Reports a paused download; the flow stays open for the resume. */
class TaskStatusListener(
    private val scope: ProducerScope<DownloadEvent>,
    private val task: DownloadTask,
    private val url: String,
) : DownloadListeners.OnPauseListener {
    override fun onPause() {
        // The task's int id is widened to Long to match the event type. The scope is not closed
        // here, so a resume can still report.
        scope.trySend(DownloadEvent.Paused(task.id.toLong(), url))
    }
}
