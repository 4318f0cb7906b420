/*
 * Returns the stored media that the media DAO finds for the URL given at construction, or null
 * when the DAO finds none.
 */
package app.mediainfo

import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.CoroutineScope

class GetDownloadedMediaByUrlAction(
    private val useCase: GetDownloadedMediaByUrlUseCase,
    private val url: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Media? {
        return useCase.repository.mediaDao.getMediaByUrl(url)
    }
}
