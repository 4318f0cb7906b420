package app.mediainfo

class RecommendationVideosSuspend(private val dataSource: RecommendationVideosUseCase, private val query: String) {
    /**
     * Any failure yields an empty list instead of an exception, so callers cannot tell an error
     * from no results.
     */
    suspend operator fun invoke(): List<String> = try {
        dataSource.repository.api.reportCountry("https://service.example/report_country.php", query)
    } catch (e: Exception) {
        emptyList()
    }
}
