package app.mediainfo

import app.download.DownloadTask
import app.download.Platform.FACEBOOK
import app.download.Platform.INSTAGRAM
import app.download.Platform.TIKTOK
import app.download.Platform.TWITTER
import app.logging.ErrorReporter

class MediaInfoExecuteSuspend(private val task: DownloadTask, private val source: MediaInfoSource) {
    /**
     * Every exception, including MediaInfoException and mapping errors, is reported to all
     * handlers and returned as a failure rather than thrown.
     */
    suspend operator fun invoke(): Result<Media> = try {
        val response = when (task.platform) {
            FACEBOOK -> source.fetchFacebook(task.url)
            INSTAGRAM -> source.fetchInstagram(task.url)
            TIKTOK -> source.fetchTiktok(task.url)
            TWITTER -> source.fetchTwitter(task.url)
        }
        // The mapper receives the original URL paired with the response.
        Result.success(source.store.map(task.url to response))
    } catch (e: Exception) {
        ErrorReporter.handlers.forEach { it.report(e) }
        Result.failure(e)
    }
}
