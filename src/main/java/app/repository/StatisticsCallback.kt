package app.repository

import app.download.DownloadEvent
import com.arthenica.ffmpegkit.Statistics
import downloads.Progress
import kotlinx.coroutines.channels.ProducerScope

/** Reports an audio merge's progress: the merged time out of the audio's duration, in milliseconds. */
class StatisticsCallback(
    private val durationSec: Long,
    private val scope: ProducerScope<DownloadEvent>,
    private val video: String,
) : com.arthenica.ffmpegkit.StatisticsCallback {
    override fun apply(statistics: Statistics) {
        // Example: a 12-second audio gives a total of 12000, against which the merged time in
        // milliseconds is measured.
        scope.trySend(DownloadEvent.Progress(statistics.sessionId, video, Progress(statistics.time, durationSec * 1000)))
    }
}
