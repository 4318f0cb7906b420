/*
 * Fetches recommended videos for a query from the report_country endpoint and returns an empty
 * list on any exception.
 */
package app.mediainfo

import com.video.downloader.snapx.domain.model.RecommendationVideo

class RecommendationVideosSuspend(private val dataSource: RecommendedVideosUseCase, private val query: String) {
    suspend operator fun invoke(): List<RecommendationVideo> = try {
        dataSource.repository.api.reportCountry("report_country.php", query)
    } catch (e: Exception) {
        emptyList()
    }
}
