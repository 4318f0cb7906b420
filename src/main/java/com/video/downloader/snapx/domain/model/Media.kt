/*
 * Describes a fetched post in the domain layer, where only url and mediaSource are required; every
 * other field may be null, and createdAt defaults to null.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class Media(
    val url: String,
    val title: String?,
    val authorName: String?,
    val thumbnailUrl: String?,
    val duration: String?,
    val mediaSource: MediaSource,
    val downloadUrl: String?,
    val mediaPaths: List<String?>?,
    val mediaItems: List<MediaItem?>?,
    val videoQualityItems: List<VideoQualityItem?>?,
    val music: String?,
    val createdAt: Long? = null,
)
