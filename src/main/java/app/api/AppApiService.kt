/*
 * Retrofit turns each suspend function into a GET request against the configured base URL. The
 * four platform lookups pass the shared link as the url query parameter and return that platform's
 * parsed body, and the other endpoints take no parameters. The caller's coroutine suspends until
 * the body is parsed, and a failed call surfaces as an exception from the suspend call.
 */
package app.api

import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse
import com.video.downloader.snapx.data.remote.response.PackageResponse
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.domain.model.RecommendationApp
import com.video.downloader.snapx.domain.model.RecommendationVideo
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The app server's API (Retrofit), relative to the base URL `video_info_endpoint`. */
interface AppApiService {
    /**
     * Retrofit encodes the link as a query value, so its slashes and colons arrive escaped.
     */
    @GET("tiktok")
    suspend fun retrieveTiktok(@Query("url") url: String): TiktokMediaResponse

    @GET("instagram")
    suspend fun retrieveInstagram(@Query("url") url: String): InstagramMediaResponse

    @GET("facebook")
    suspend fun retrieveFacebook(@Query("url") url: String): FacebookMediaResponse

    @GET("twitter")
    suspend fun retrieveTwitter(@Query("url") url: String): TwitterMediaResponse

    /**
     * Relative paths such as this one resolve against the base URL, whereas reportCountry below is
     * given its URL on each call.
     */
    @GET("recommendation/apps")
    suspend fun getRecommendationApps(): List<RecommendationApp>

    /** Reports the user's country and answers the videos recommended for it. */
    @GET
    suspend fun reportCountry(@Url url: String, @Query("country") country: String): List<RecommendationVideo>

    @GET("update")
    suspend fun getUpdateInfo(): UpdateAppInfo

    @GET("packages")
    suspend fun getPackages(): List<PackageResponse>
}
