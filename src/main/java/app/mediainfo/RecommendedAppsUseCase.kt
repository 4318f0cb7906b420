package app.mediainfo

import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.domain.model.RecommendationApp
import kotlinx.coroutines.withContext

/** The apps that the server recommends; none when it can't be reached. */
class RecommendedAppsUseCase(
    val repository: DownloadDataSource,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getRecommendationApps(): List<RecommendationApp> = withContext(dispatchers.io) {
        // Any failure, whether network or parsing, returns an empty list, which callers can't tell
        // apart from having no recommendations.
        runCatching { repository.api.getRecommendationApps() }.getOrDefault(emptyList())
    }
}
