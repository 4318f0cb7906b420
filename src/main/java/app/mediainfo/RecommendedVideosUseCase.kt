package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.domain.model.RecommendationVideo
import kotlinx.coroutines.withContext

/** The videos that the server recommends for a country; none when it can't be reached. */
class RecommendedVideosUseCase(
    val repository: DownloadDataSource,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getRecommendationVideos(country: String): List<RecommendationVideo> = withContext(dispatchers.io) {
        // RecommendationVideosSuspend does the fetch for this country, on the IO dispatcher that
        // withContext sets.
        RecommendationVideosSuspend(this@RecommendedVideosUseCase, country)()
    }
}
