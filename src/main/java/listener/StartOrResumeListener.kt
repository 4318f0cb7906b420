/*
 * Turns a download task's start and resume callbacks into Started events on a producer channel.
 */
package listener

import app.download.DownloadEvent
import downloads.DownloadListeners
import kotlinx.coroutines.channels.ProducerScope
import tasks.DownloadTask

/** Reports a download's start, and each resume, as Started. */
class StartOrResumeListener(
    private val scope: ProducerScope<DownloadEvent>,
    private val task: DownloadTask,
    private val url: String,
) : DownloadListeners.OnStartOrResumeListener {
    override fun onStartOrResume() {
        // The task id is widened to Long. trySend never suspends, so if the channel cannot take
        // the event it is dropped instead of holding up the download callback.
        scope.trySend(DownloadEvent.Started(task.id.toLong(), url))
    }
}
