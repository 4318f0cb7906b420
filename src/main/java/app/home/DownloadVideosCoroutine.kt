/*
 * Starts a download for one media item. run builds a list of URL and is-video pairs from the
 * media's source and marks the item as downloading in the UI state with the expected file count.
 * It then logs the start and collects the repository's download flow, handing each progress value
 * to DownloadVideosCollector. run suspends until that flow finishes.
 */
package app.home

import app.analytics.DownloadAnalytics
import mediadata.UrlInfo
import app.mediainfo.DownloadMediasUseCase
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.InstaMediaItemType
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource.FACEBOOK
import com.video.downloader.snapx.domain.model.MediaSource.INSTAGRAM
import com.video.downloader.snapx.domain.model.MediaSource.TWITTER
import com.video.downloader.snapx.domain.model.MediaSource.TIKTOK
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update

class DownloadVideosCoroutine(
    private val viewModel: HomeViewModel,
    private val media: Media,
    private val videoQuality: VideoQualityItem?,
    private val downloadRequest: UrlInfo
) {

    suspend fun run() {
        // Each pair is a URL and whether it is a video. A missing URL still becomes an entry, so
        // totalMediaCount counts it.
        val listMediaUrl: List<Pair<String, Boolean>> = when (media.mediaSource) {
            TIKTOK -> {
                listOf((media.downloadUrl ?: "") to true)
            }

            // Gives one entry per Instagram item, marked as video when its type matches
            // GRAPH_VIDEO ignoring case. A null item or type counts as not video, and a null item
            // list gives no entries and a count of zero.
            INSTAGRAM -> {
                val listMediaQualityItem = media.mediaItems
                    ?.map { mediaItem ->
                        val isVideo =
                            mediaItem?.type.equals(InstaMediaItemType.GRAPH_VIDEO.type, true)
                        val downloadUrl = mediaItem?.url ?: ""
                        downloadUrl to isVideo
                    } ?: emptyList()
                listMediaQualityItem
            }

            // These sources take the single URL of the chosen quality, not the media's own
            // download URL.
            FACEBOOK, TWITTER -> {
                listOf((videoQuality?.url ?: "") to true)
            }
        }

        // The DOWNLOADING state at zero is set before the flow is collected, so it is in place
        // before any progress value is passed on.
        viewModel._uiState.update {
            it.updateMediaItem(
                downloadTask = downloadRequest,
                status = DownloadMediaStatus.DOWNLOADING,
                mediaQualityItem = videoQuality,
                downloadProgress = 0,
                totalMediaCount = listMediaUrl.size
            )
        }

        DownloadAnalytics.logStarted(downloadRequest.mediaSource)

        // Progress updates are buffered, up to 64, dropping the oldest when full, so a slow UI never
        // holds back the download. Channel.BUFFERED with a drop policy would be a single slot, losing
        // a part's completion, and with it that file's path, whenever the next part starts first.
        viewModel.downloadTaskRepository.downloadVideosAction(
            DownloadMediasUseCase.Item(listMediaUrl)
        ).buffer(capacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .collect(DownloadVideosCollector(viewModel = viewModel, downloadRequest = downloadRequest))
    }
}
