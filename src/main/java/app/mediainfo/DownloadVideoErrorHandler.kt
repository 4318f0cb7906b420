package app.mediainfo

import app.download.DownloadEvent
import app.download.DownloadProgress
import app.error.DownloadError
import kotlinx.coroutines.flow.FlowCollector

class DownloadVideoErrorHandler(
    private val input: DownloadRepository.RawUrlPair,
) {

    /**
     * @param flow The [FlowCollector] that receives a failed download in place of the caught [Throwable].
     * */
    suspend operator fun invoke(
        flow: FlowCollector<DownloadProgress>,
        e: Throwable,
    ) {
        // Only the message is kept; the exception type and stack are lost.
        val error = DownloadError()
        error.message = e.message
        // The error reports file 1 of 1 with id 0 and is never flagged idle.
        flow.emit(
            DownloadProgress(
                DownloadEvent.Failed(0L, input.videoUrl, error),
                1,
                1,
                false,
            ),
        )
    }
}
