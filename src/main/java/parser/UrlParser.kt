/*
 * Pulls the first http or https link out of pasted text and maps its host to a MediaSource,
 * returning both as a UrlInfo. Text with no link, or with a host not listed, throws
 * IllegalArgumentException.
 */
package parser

import android.net.Uri
import com.video.downloader.snapx.domain.model.MediaSource
import mediadata.UrlInfo

/** Finds the link in a pasted text and tells its platform; an unsupported link throws. */
class UrlParser {
    fun parse(url: String): UrlInfo {
        val link = Regex("https?://\\S+").find(url)?.value ?: throw IllegalArgumentException("No link in: $url")
        val host = Uri.parse(link).host.orEmpty().lowercase().removePrefix("www.").removePrefix("m.")
        val source = when {
            host == "tiktok.com" || host.endsWith(".tiktok.com") -> MediaSource.TIKTOK
            host == "instagram.com" || host == "instagr.am" -> MediaSource.INSTAGRAM
            host in setOf("facebook.com", "fb.com", "fb.watch", "web.facebook.com") -> MediaSource.FACEBOOK
            host == "twitter.com" || host == "x.com" -> MediaSource.TWITTER
            else -> throw IllegalArgumentException("Unsupported link: $link")
        }
        return UrlInfo(link, source)
    }
}
