/*
 * Holds one entry of a post's media list, with nullable url and type.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class MediaItem(
    val url: String?,
    val type: String?
)
