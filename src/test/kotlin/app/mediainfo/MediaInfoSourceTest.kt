/*
 * Runs MediaInfoSource against the test server's data source with one link for each MediaSource,
 * and checks the fields that the real MediaMapper fills. Each fetch runs under runBlocking and
 * returns a Result. Successes are read with getOrThrow and failures with exceptionOrNull. A
 * private link is told apart from an unknown one only by whether the exception message contains
 * "error_video_private".
 */
package app.mediainfo

import app.mapper.MediaMapper
import app.ui.DispatcherProvider
import com.video.downloader.snapx.domain.model.MediaSource
import kotlinx.coroutines.runBlocking
import mediadata.UrlInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApi

@RunWith(RobolectricTestRunner::class)
class MediaInfoSourceTest {
    /**
     * The mapper here is the real one, so these asserts cover the mapping as well as the fetch.
     */
    private val source = MediaInfoSource(MediaMapper(), TestApi.dataSource(), DispatcherProvider())

    /**
     * The label this@MediaInfoSourceTest is needed because the parameter named source hides the
     * field of the same name.
     */
    private fun fetch(url: String, source: MediaSource) = runBlocking { this@MediaInfoSourceTest.source.fetch(UrlInfo(url, source)) }

    @Test
    fun fetchesEachPlatformFromTheServer() {
        val tiktok = fetch("https://www.tiktok.com/@demo.dancer/video/7001", MediaSource.TIKTOK).getOrThrow()
        assertEquals(listOf("A dance by the sea", "demo.dancer"), listOf(tiktok.title, tiktok.authorName))
        // The download URL points at the test server's files path for video 7001, so the assert
        // checks the prefix and not the whole URL.
        assertTrue(tiktok.downloadUrl!!.startsWith(TestApi.baseUrl + "files/7001/"))

        val instagram = fetch("https://www.instagram.com/p/Cpost1/", MediaSource.INSTAGRAM).getOrThrow()
        assertEquals(listOf("GraphImage", "GraphImage", "GraphVideo"), instagram.mediaItems!!.map { it!!.type })

        val facebook = fetch("https://www.facebook.com/watch/?v=1001", MediaSource.FACEBOOK).getOrThrow()
        // The asserted order puts the named qualities before the resolution ones, exactly as the
        // mapper returns them.
        assertEquals(listOf("hd", "sd", "720p", "360p"), facebook.videoQualityItems!!.map { it!!.name })
        assertEquals("0:04", facebook.duration)
        assertTrue(facebook.music!!.endsWith("/audio.m4a"))

        val twitter = fetch("https://x.com/demo_sports/status/1500", MediaSource.TWITTER).getOrThrow()
        assertEquals(listOf("1280x720", "640x360"), twitter.videoQualityItems!!.map { it!!.name })
    }

    @Test
    fun unknownAndPrivateLinksFail() {
        val unknown = fetch("https://www.tiktok.com/@x/video/999", MediaSource.TIKTOK).exceptionOrNull()
        // An unknown video must fail with MediaInfoException and lack the private marker. If that
        // exception has a null message, the !! throws instead.
        assertTrue(unknown is MediaInfoSource.MediaInfoException && !unknown.message!!.contains("error_video_private"))
        val private = fetch("https://www.instagram.com/p/private1/", MediaSource.INSTAGRAM).exceptionOrNull()
        // The private post fails with the marker in its message, and that is all the UI needs to
        // show the private-video text.
        assertTrue(private!!.message!!.contains("error_video_private"))
    }
}
