/*
 * Forwards each progress value the download flow emits to the view model's onDownloadEvent, tagged
 * with the request this collector was built for.
 */
package app.home

import app.download.DownloadProgress
import mediadata.UrlInfo
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class DownloadVideosCollector(
    private val viewModel: HomeViewModel,
    private val downloadRequest: UrlInfo
) : FlowCollector<DownloadProgress> {
    override suspend fun emit(value: DownloadProgress) {
        viewModel.onDownloadEvent(
            urlInfo = downloadRequest,
            event = value
        )
    }
}
