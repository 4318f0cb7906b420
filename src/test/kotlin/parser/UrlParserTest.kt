/*
 * Checks that UrlParser maps links from each supported platform, including short and mobile hosts,
 * to a UrlInfo with that source. It also checks that UrlParser throws IllegalArgumentException for
 * an unsupported host or for text with no link.
 */
package parser

import com.video.downloader.snapx.domain.model.MediaSource
import mediadata.UrlInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlParserTest {
    private val parser = UrlParser()

    @Test
    fun acceptsEachPlatformsLinks() {
        // The UrlInfo must equal the whole link as given, query string and trailing slash
        // included.
        mapOf(
            "https://www.tiktok.com/@a/video/7001" to MediaSource.TIKTOK,
            "https://vm.tiktok.com/ZMabc/" to MediaSource.TIKTOK,
            "https://www.instagram.com/reel/Cpost1/?igsh=x" to MediaSource.INSTAGRAM,
            "https://fb.watch/abc/" to MediaSource.FACEBOOK,
            "https://m.facebook.com/watch/?v=1001" to MediaSource.FACEBOOK,
            "https://twitter.com/a/status/1500" to MediaSource.TWITTER,
            "https://x.com/a/status/1500" to MediaSource.TWITTER,
        ).forEach { (link, source) -> assertEquals(UrlInfo(link, source), parser.parse(link)) }
        // A link inside a sentence is cut out of it, without the surrounding words.
        assertEquals(UrlInfo("https://x.com/a/status/1", MediaSource.TWITTER), parser.parse("Look at this https://x.com/a/status/1 now"))
    }

    @Test
    fun refusesUnsupportedLinks() {
        assertThrows(IllegalArgumentException::class.java) { parser.parse("https://www.youtube.com/watch?v=1") }
        assertThrows(IllegalArgumentException::class.java) { parser.parse("no link here") }
    }
}
