/*
 * Finishes a download once its completion event is in. It steps the item's progress up to 100%
 * over about five seconds, then saves the completed file through downloadMediaStore. A failed save
 * marks the item as a download error. A successful save marks it downloaded with the saved path,
 * starts a coroutine that records the media and raises the counter, and logs completion.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.analytics.DownloadAnalytics
import app.download.DownloadEvent
import mediadata.UrlInfo
import app.error.MediaErrorInfo
import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResumeDownloadCoroutine(
    private val viewModel: HomeViewModel,
    private val downloadTask: UrlInfo,
    private val completedEvent: DownloadEvent.Completed,
    private val downloadingId: Long
) : suspend (CoroutineScope) -> Unit {
    /** The constructor the Java callers use: a compiled suspend lambda's Continuation slot, unused. */
    constructor(viewModel: HomeViewModel, downloadTask: UrlInfo, completedEvent: DownloadEvent.Completed, downloadingId: Long, completion: Continuation<*>?) :
        this(viewModel, downloadTask, completedEvent, downloadingId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // If the item is no longer in the UI state, or has no media, nothing is changed or saved.
        val mediaItem = viewModel._uiState.value.findMediaItem(downloadTask) ?: return

        val media = mediaItem.media ?: return

        // Move the remaining progress up to 100% in five one-second steps
        var temp = (100f - mediaItem.downloadProgress) / 5f
        // Steps are added to the progress read once at the start, not to the live state. Starting
        // at 40 gives a step of 12, so the item shows 52, 64, 76, 88 and 100.
        var progress = 0f
        repeat(5) {
            progress += temp
            viewModel._uiState.update {
                it.updateMediaItem(
                    downloadTask = downloadTask,
                    status = DownloadMediaStatus.DOWNLOADING,
                    downloadProgress = mediaItem.downloadProgress + progress.toInt(),
                    sessionId = downloadingId
                )
            }
            // The delay follows every step, including the last, so the save starts only after the
            // full five seconds.
            delay(1000)
        }

        viewModel.downloadMediaStore.saveDownloadMediaItem(
            completedEvent.filePath
        ).also { result: Result<String> ->
            if (result.isFailure) {
                // Whatever the failure was, the error list is replaced with the single
                // not-enough-disk-space message.
                viewModel._uiState.update {
                    it.updateMediaItem(
                        downloadTask = downloadTask,
                        status = DownloadMediaStatus.DOWNLOAD_ERROR,
                        downloadedMediaCount = 1
                    ).copy(
                        errors = listOf(MediaErrorInfo.StringResource(R.string.error_not_enough_disk_space_message))
                    )
                }
            } else {
                viewModel._uiState.update {
                    it.updateMediaItem(
                        downloadTask = downloadTask,
                        status = DownloadMediaStatus.DOWNLOADED,
                        downloadPath = result.getOrNull(),
                        downloadedMediaCount = 1,
                        isCancelable = false
                    ).copy(
                        shouldShowDownloadMediaSuccessMessage = true
                    )
                }
                // The save runs in viewModelScope rather than inline, so logging the completion
                // and returning do not wait for the local record or the counter increase.
                viewModel.viewModelScope.launch {
                    SaveDownloadedMediaCoroutine(
                        viewModel = viewModel,
                        filePaths = listOf(completedEvent.filePath),
                        media = media
                    ).run()
                }

                DownloadAnalytics.logCompleted(downloadTask.mediaSource)
            }
        }
    }
}
