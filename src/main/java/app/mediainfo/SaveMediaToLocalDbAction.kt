package app.mediainfo

import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.CoroutineScope

class SaveMediaToLocalDbAction(
    private val input: SaveMediaToLocalDbUseCase.Item,
    private val owner: SaveMediaToLocalDbUseCase,
) {
    suspend operator fun invoke(scope: CoroutineScope): Media {
        // The saved copy carries the item's file paths and the save time in milliseconds, not the
        // original values.
        val updatedMedia = input.media.copy(
            mediaPaths = input.filePaths,
            createdAt = System.currentTimeMillis(),
        )
        owner.repo.mediaDao.saveMedia(updatedMedia)

        // Returns the copy as saved, so callers see the updated paths and time.
        return updatedMedia
    }
}
