/*
 * Wraps a flow of download events so that each event reaches the collector as progress for file 1
 * of 1, marked finished only when the event is a completed one.
 */
package app.mediainfo

import app.download.DownloadEvent
import app.download.DownloadProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [DownloadEvent] of [upstream] to a single-file [DownloadProgress].
 */
class DownloadVideoWithAudioFlow(
    private val upstream: Flow<DownloadEvent>,
) : Flow<DownloadProgress> {

    override suspend fun collect(collector: FlowCollector<DownloadProgress>) {
        // Upstream is collected only when this flow is collected, and each emit must return before
        // the next event is handled.
        upstream.collect { event ->
            collector.emit(
                DownloadProgress(
                    state = event,
                    downloadItem = 1,
                    totalFiles = 1,
                    isFinished = event is DownloadEvent.Completed,
                ),
            )
        }
    }
}
