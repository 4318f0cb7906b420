package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Top-level "data" payload of the media response. Unlike the nested items, videoDuration here is
 * parsed as a Float, and items holds the per-media entries; every field is nullable, so absent
 * keys decode to null.
 */
@Keep
data class InstagramDataResponse(
    @b_2("__type") val type: String?,
    @b_2("id") val id: String?,
    @b_2("shortcode") val shortcode: String?,
    @b_2("display_url") val displayUrl: String?,
    @b_2("owner") val owner: OwnerResponse?,
    @b_2("stats") val stats: StatsResponse?,
    @b_2("title") val title: String?,
    @b_2("items") val items: List<InstaMediaItemResponse>?,
    @b_2("video_url") val videoUrl: String?,
    @b_2("video_duration") val videoDuration: Float?
)
