package app.mediainfo

import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.CoroutineScope

class SaveMediaToLocalDbAction(
    private val input: DownloadStatusItem.Item,
    private val owner: DownloadStatusItem,
) {
    suspend operator fun invoke(scope: CoroutineScope): Media {
        // The saved copy carries the item's tags and the save time in milliseconds, not the
        // original values.
        val updatedMedia = input.media.copy(
            tags = input.tags,
            date = System.currentTimeMillis(),
        )
        owner.repo.mediaDao.saveMedia(updatedMedia)

        // Returns the copy as saved, so callers see the updated tags and date.
        return updatedMedia
    }
}
