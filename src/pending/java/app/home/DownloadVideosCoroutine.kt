package app.home

import app.analytics.DownloadAnalytics
import app.download.DownloadTask
import app.mediainfo.DownloadMediasAction
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.InstaMediaItemType
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource.DOWNLOAD_URL
import com.video.downloader.snapx.domain.model.MediaSource.MEDIA_ITEM
import com.video.downloader.snapx.domain.model.MediaSource.SELECTED_MEDIA_QUALITY
import com.video.downloader.snapx.domain.model.MediaSource.SUBMIT_URL
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update

class DownloadVideosCoroutine(
    private val viewModel: HomeViewModel,
    private val media: Media,
    private val videoQuality: VideoQualityItem?,
    private val downloadRequest: DownloadTask
) {

    suspend fun run() {
        // Each entry pairs a media URL with whether it is a video; a SUBMIT_URL source always
        // yields one entry flagged as video.
        val listMediaUrl: List<Pair<String, Boolean>> = when (media.mediaSource) {
            SUBMIT_URL -> {
                // A missing download URL becomes an empty string rather than dropping the entry,
                // so the count stays one.
                listOf((media.downloadUrl ?: "") to true)
            }

            MEDIA_ITEM -> {
                // A null item list yields no entries, which sets the total media count to zero.
                val listMediaQualityItem = media.mediaItems
                    ?.map { mediaItem ->
                        val isVideo =
                            mediaItem.type.equals(InstaMediaItemType.GRAPH_VIDEO.type, true)
                        // Items without a URL are kept with an empty string, so their position and
                        // count still match the media items.
                        val downloadUrl = mediaItem.url ?: ""
                        downloadUrl to isVideo
                    } ?: emptyList()
                listMediaQualityItem
            }

            // Both sources take the URL from the chosen quality; with no quality the entry holds
            // an empty string.
            DOWNLOAD_URL, SELECTED_MEDIA_QUALITY -> {
                listOf((videoQuality?.url ?: "") to true)
            }
        }

        // The item is marked downloading at zero progress before any download starts, with the
        // total count taken from the list built above.
        viewModel.uiState.update {
            it.updateMediaItem(
                downloadTask = downloadRequest,
                status = DownloadMediaStatus.DOWNLOADING,
                mediaQualityItem = videoQuality,
                downloadProgress = 0,
                totalMediaCount = listMediaUrl.size
            )
        }

        DownloadAnalytics.logStarted(downloadRequest.source)

        // Progress updates are buffered, dropping the oldest when full, so a slow UI never holds
        // back the download; only the newest values are certain to arrive.
        viewModel.downloadMediaRepository.downloadVideosAction(
            DownloadMediasAction.Request(listMediaUrl = listMediaUrl)
        ).buffer(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .collect(DownloadVideosCollector(viewModel = viewModel, downloadRequest = downloadRequest))
    }
}
