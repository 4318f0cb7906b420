package app.mediainfo

import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.flow.FlowCollector

class ObserveDownloadedMediasErrorHandler {

    /**
     * Emits an empty list in place of the failed result.
     *
     * @param flow the [FlowCollector] of the current flow chain
     * */
    suspend operator fun invoke(flow: FlowCollector<List<Media>>, e: Throwable) {
        // Every failure, whatever its type, becomes an empty list, so observers see no media
        // rather than an error.
        flow.emit(emptyList())
    }
}
