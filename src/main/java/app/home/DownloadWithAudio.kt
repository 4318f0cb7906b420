/*
 * Downloads a chosen video quality along with a separate audio track and reflects its progress in
 * the UI state. The item is first marked as downloading at step one with zero progress. Then the
 * repository's progress flow is collected, and every event that is not a completion is passed to
 * onDownloadEvent. On completion the event is recorded and the file is saved to the media store. A
 * successful save forwards the completion with the saved path, and a failed save marks the item as
 * a download error.
 */
package app.home

import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import app.download.DownloadEvent.Completed as DownloadCompletedEvent
import mediadata.UrlInfo
import app.mediainfo.DownloadRepository.RawUrlPair
import app.error.MediaErrorInfo

suspend fun HomeViewModel.downloadVideoWithAudio(
    downloadRequest: UrlInfo,
    item: VideoQualityItem,
    audioUrl: String
) {
    _uiState.update {
        it.updateMediaItem(
            mediaItem = downloadRequest,
            status = DownloadMediaStatus.DOWNLOADING,
            quality = item,
            progress = 0,
            currentStep = 1
        )
    }
    // A missing video URL becomes an empty string. When the collector falls behind, older buffered
    // events are dropped, and collectLatest cancels unfinished handling once a newer event
    // arrives.
    downloadRepository.downloadVideoWithAudioUrl(
        rawUrlPair = RawUrlPair(
            videoUrl = item.url.orEmpty(),
            audioUrl = audioUrl
        )
    )
        .buffer(onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .collectLatest { progress ->
            if (progress.state !is DownloadCompletedEvent) {
                onDownloadEvent(downloadRequest, progress)
                return@collectLatest
            }
            _completedEvents.add(progress.state)

            // The status is read again at completion, so an item paused or cancelled during the
            // download is not saved or reported.
            val currentMediaStatus = _uiState.value.findMediaItem(downloadRequest)?.status
            if (currentMediaStatus == DownloadMediaStatus.PAUSED || currentMediaStatus == DownloadMediaStatus.CANCELLED) return@collectLatest

            downloadMediaStore.saveDownloadMediaItem(
                progress.state.filePath
            )
                .onSuccess {
                    onDownloadEvent(
                        urlInfo = downloadRequest,
                        event = progress.copy(
                            state = progress.state.copy(
                                filePath = it
                            )
                        )
                    )

                }.onFailure { error ->
                    _uiState.update {
                        // Every save failure gets errorCode 1 and the disk-space message, whatever
                        // the actual error was.
                        it.updateMediaItem(
                            mediaItem = downloadRequest,
                            status = DownloadMediaStatus.DOWNLOAD_ERROR,
                            errorCode = 1
                        ).copy(
                            errors = listOf(MediaErrorInfo.StringResource(R.string.error_not_enough_disk_space_message))
                        )
                    }
                }
        }
}
