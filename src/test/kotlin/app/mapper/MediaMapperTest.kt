/*
 * Feeds a JSON response for each platform through MediaMapper.toMedia and checks the Media it
 * builds. The checks cover source, urls, title, author, media items and the order of video
 * qualities. A second test checks that responses with no usable media throw.
 */
package app.mapper

import com.google.gson.Gson
import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse
import com.video.downloader.snapx.data.remote.response.MediaResponse
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.domain.model.MediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MediaMapperTest {
    private val gson = Gson()
    /**
     * Parses the JSON into the given response type with Gson and maps it, paired with a fixed
     * source link.
     */
    private fun <T : MediaResponse> map(json: String, type: Class<T>) =
        MediaMapper().toMedia(Pair("https://link", gson.fromJson(json, type)))

    @Test
    fun mapsEachPlatformWithQualitiesInOrder() {
        val tiktok = map("""{"dl":"http://h/t.mp4","des":"Title","name":"author"}""", TiktokMediaResponse::class.java)
        assertEquals(listOf(MediaSource.TIKTOK, "http://h/t.mp4", "Title", "author"),
            listOf(tiktok.mediaSource, tiktok.downloadUrl, tiktok.title, tiktok.authorName))

        val instagram = map("""{"status_code":200,"data":{"__type":"GraphSidecar","owner":{"username":"ig"},"items":[
            {"__type":"GraphImage","display_url":"http://h/thumb.jpg","items":[{"url":"http://h/s.jpg","width":320},{"url":"http://h/l.jpg","width":1080}]},
            {"__type":"GraphVideo","video_url":"http://h/v.mp4"}]}}""", InstagramMediaResponse::class.java)
        // In a sidecar, the image item yields its 1080-wide url rather than the 320 one, and the
        // video yields its video_url, in item order.
        assertEquals(listOf("http://h/l.jpg", "http://h/v.mp4"), instagram.mediaItems!!.map { it!!.url })
        // The thumbnail comes from the first item's display_url, and the author from
        // owner.username.
        assertEquals(listOf("http://h/thumb.jpg", "ig"), listOf(instagram.thumbnailUrl, instagram.authorName))

        val facebook = map("""{"data":{"des":"","title":"Fb","sd":"http://h/sd.mp4","hd":"http://h/hd.mp4",
            "mute":{"360p":"http://h/360.mp4","720p":"http://h/720.mp4"}}}""", FacebookMediaResponse::class.java)
        // Facebook qualities list hd, then sd with rendered false, then the muted ones from
        // highest down with rendered true, so 720p comes before 360p.
        assertEquals(listOf("hd" to false, "sd" to false, "720p" to true, "360p" to true),
            facebook.videoQualityItems!!.map { it!!.name to it.rendered })
        assertEquals("Fb", facebook.title)

        val twitter = map("""{"data":{"author_name":"tw","playlists":[{"resolution":"640x360","playlist_url":"http://h/a"},
            {"resolution":"1280x720","playlist_url":"http://h/b"}]}}""", TwitterMediaResponse::class.java)
        // Twitter playlists come out highest resolution first, 1280x720 ahead of 640x360, the
        // reverse of the response's order.
        assertEquals(listOf("1280x720", "640x360"), twitter.videoQualityItems!!.map { it!!.name })
    }

    @Test
    fun rejectsResponseWithoutMedia() {
        // None of these responses has a media url. The Facebook one has no sd, hd or mute, the
        // TikTok one has a blank dl, and the Instagram image has no items.
        assertThrows(Exception::class.java) { map("""{"data":{"title":"no urls"}}""", FacebookMediaResponse::class.java) }
        assertThrows(Exception::class.java) { map("""{"dl":""}""", TiktokMediaResponse::class.java) }
        assertThrows(Exception::class.java) { map("""{"data":{"__type":"GraphImage","items":[]}}""", InstagramMediaResponse::class.java) }
    }
}
