package mediadata

import com.video.downloader.snapx.domain.model.MediaSource

/** A supported link and its platform. Two infos of the same link are equal. */
data class UrlInfo(@JvmField val url: String, @JvmField val mediaSource: MediaSource)
