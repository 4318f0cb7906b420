/*
 * Runs the Room media DAO on a file database built with the app's Gson-backed and enum type
 * converters. The first test checks saving, lookup, ordering and deletion. The second checks the
 * import of the old app_flutter/snapx.db records through MigrateFlutterDbCoroutine and
 * MediaParser.
 */
package app.dao

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.converters.MediaItemsConverters
import app.converters.MediaPathsConverters
import app.converters.MediaSourceConverters
import app.converters.VideoQualityItemsConverters
import app.migration.MediaParser
import app.migration.MigrateFlutterDbCoroutine
import app.ui.DispatcherProvider
import com.google.gson.Gson
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaItem
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.VideoQualityItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalMediaTest {
    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val database = Room.databaseBuilder(context, SnaptikRoomDatabase::class.java, "snaptik.db")
        .addTypeConverter(MediaItemsConverters(gson)).addTypeConverter(MediaSourceConverters())
        .addTypeConverter(VideoQualityItemsConverters(gson)).addTypeConverter(MediaPathsConverters(gson)).build()
    private val dao = database.mediaDao()

    @After
    fun close() = database.close()

    /**
     * Builds a Media with every list field filled in, so the path, item and quality converters are
     * all exercised. Only url and createdAt vary between calls.
     */
    private fun media(url: String, createdAt: Long) = Media(url, "title", "author", "thumb", "0:10", MediaSource.FACEBOOK,
        null, listOf("/a.mp4"), listOf(MediaItem("http://i", "GraphImage")), listOf(VideoQualityItem("hd", "http://q", true)), "m", createdAt)

    @Test
    fun savesFindsObservesAndDeletes() = runBlocking {
        val old = media("https://a", 1)
        val new = media("https://b", 2)
        dao.saveMedia(old)
        // Both medias share one url, and only the later one is kept, so a save replaces any row
        // with the same url.
        dao.save(new, new.copy(title = "replaced"))
        // Looking the media up by url gives back a Media equal to the saved one, so every field
        // survives the round trip through the converters.
        assertEquals(old, dao.getMediaByUrl("https://a"))
        // Newer createdAt comes first: new (2) is listed before old (1), and new carries the
        // replaced title.
        assertEquals(listOf(new.copy(title = "replaced"), old), dao.getAllMedias().first())
        dao.deleteMedia(old)
        // A deleted url looks up as null.
        assertNull(dao.getMediaByUrl("https://a"))
        dao.deleteAllMedias()
        assertEquals(emptyList<Media>(), dao.getAllMedias().first())
    }

    @Test
    fun migratesOldDatabaseLinesAndSkipsBadOnes() = runBlocking {
        val file = File(context.dataDir, "app_flutter/snapx.db").apply { parentFile!!.mkdirs() }
        // The old file holds a header line, a TikTok record with one gallery_path, a line that is
        // not JSON, and an Instagram video record with gallery_paths. Only the two records should
        // be imported.
        file.writeText("""header
{"value":{"url":"https://tiktok/1","gallery_path":"/x/a.mp4","tiktok":{"des":"d","name":"n","dl":"http://dl"}}}
not json
{"value":{"url":"https://insta/2","gallery_paths":["/x/b.jpg"],"instagram":{"__type":"GraphVideo","owner":{"username":"u"},"video_url":"http://v"}}}
""")
        MigrateFlutterDbCoroutine(MediaParser(context, DispatcherProvider(), dao)).invoke()
        // Sorted by url, so the checks do not depend on the order the records are stored in.
        val saved = dao.getAllMedias().first().sortedBy { it.url }
        assertEquals(listOf("https://insta/2", "https://tiktok/1"), saved.map { it.url })
        assertEquals(listOf(MediaSource.INSTAGRAM, MediaSource.TIKTOK), saved.map { it.mediaSource })
        // The Instagram video_url becomes its only media item.
        assertEquals(listOf("http://v"), saved[0].mediaItems!!.map { it!!.url })
        // The TikTok gallery_path becomes the single media path. Only the file name is compared.
        assertEquals("a.mp4", File(saved[1].mediaPaths!!.single()!!).name)
        // Once migrated, the old file is deleted.
        assertFalse(file.exists())
    }
}
