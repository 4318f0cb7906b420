/*
 * Fetches a link's media from a remote download API with one call per platform. Each call checks
 * that platform's own success marker and throws MediaInfoException with the answer's message on
 * failure. fetch moves to the io dispatcher and runs MediaInfoExecuteSuspend, which calls back
 * into the matching method and mapper.
 */
package app.mediainfo

import app.ui.DispatcherProvider
import app.mapper.MediaMapper
import app.repository.DownloadDataSource
import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.withContext
import mediadata.UrlInfo

class MediaInfoSource(
    val mapper: MediaMapper,
    val remoteService: DownloadDataSource,
    val dispatchers: DispatcherProvider,
) {
    /** The link's media, or the failure: the platform's error, a network error or an unusable answer. */
    suspend fun fetch(urlInfo: UrlInfo): Result<Media> = withContext(dispatchers.io) {
        // Passes this instance so the executor can reach the per-platform fetch methods and the
        // mapper while still on the io dispatcher.
        MediaInfoExecuteSuspend(urlInfo, this@MediaInfoSource)()
    }

    suspend fun fetchFacebook(url: String): FacebookMediaResponse {
        val response = remoteService.api.retrieveFacebook(url)
        // Comparing with true makes a null isError count as success, so only an explicit true
        // throws.
        if (response.isError == true) {
            throw MediaInfoException(response.message)
        }
        return response
    }

    suspend fun fetchInstagram(url: String): InstagramMediaResponse {
        val response = remoteService.api.retrieveInstagram(url)
        // A status code of -1 marks a failed lookup
        if (response.statusCode == -1) {
            throw MediaInfoException(response.message)
        }
        return response
    }

    suspend fun fetchTiktok(url: String): TiktokMediaResponse {
        val response = remoteService.api.retrieveTiktok(url)
        // Only status "100" counts as success
        if (response.status?.equals("100") != true) {
            throw MediaInfoException(response.message)
        }
        return response
    }

    suspend fun fetchTwitter(url: String): TwitterMediaResponse {
        val response = remoteService.api.retrieveTwitter(url)
        // A missing or non-zero status code counts as failure
        if (response.statusCode != 0) {
            throw MediaInfoException(response.message)
        }
        return response
    }

    class MediaInfoException(errorStatus: String?) : Exception(errorStatus)
}
