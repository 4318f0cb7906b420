/*
 * Room runs these suspend functions off the main thread. getAllMedias instead returns a Flow that
 * re-runs its query and emits a fresh list, newest created_at first, whenever the media table
 * changes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.flow.Flow

/** The saved downloads, one row of the `media` table per link. MediaDao_Impl runs it. */
@Dao
interface MediaDao {
    /**
     * REPLACE removes a row that has the same key before writing the new one, so saving a known
     * url again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMedia(media: Media)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(vararg medias: Media)

    @Query("SELECT * FROM media WHERE url = :url")
    suspend fun getMediaByUrl(url: String): Media?

    @Query("SELECT * FROM media ORDER BY created_at DESC")
    fun getAllMedias(): Flow<List<Media>>

    @Delete
    suspend fun deleteMedia(media: Media)

    @Query("DELETE FROM media")
    suspend fun deleteAllMedias()
}
