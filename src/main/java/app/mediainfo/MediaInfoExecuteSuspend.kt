/*
 * Resolves one link into a Media result. It picks the platform fetch by the link's media source
 * and maps the raw answer, paired with the URL, through the source's mapper. Any exception is
 * handed to every registered error sink and returned as a failed Result.
 */
package app.mediainfo

import mediadata.UrlInfo
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource.FACEBOOK
import com.video.downloader.snapx.domain.model.MediaSource.INSTAGRAM
import com.video.downloader.snapx.domain.model.MediaSource.TIKTOK
import com.video.downloader.snapx.domain.model.MediaSource.TWITTER
import app.error.ErrorReporter

class MediaInfoExecuteSuspend(private val task: UrlInfo, private val source: MediaInfoSource) {
    suspend operator fun invoke(): Result<Media> = try {
        // The when has no else branch, so as an expression it must cover every media source value.
        val response = when (task.mediaSource) {
            FACEBOOK -> source.fetchFacebook(task.url)
            INSTAGRAM -> source.fetchInstagram(task.url)
            TIKTOK -> source.fetchTiktok(task.url)
            TWITTER -> source.fetchTwitter(task.url)
        }
        Result.success(source.mapper.toMedia(task.url to response))
    } catch (e: Exception) {
        ErrorReporter.sinks.forEach { it.report(e) }
        Result.failure(e)
    }
}
