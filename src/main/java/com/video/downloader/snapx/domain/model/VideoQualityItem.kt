/*
 * One quality choice: nullable name and url, plus a rendered flag.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class VideoQualityItem(
    val name: String?,
    val url: String?,
    val rendered: Boolean,
)
