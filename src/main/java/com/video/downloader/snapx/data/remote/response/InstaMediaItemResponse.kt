package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A single media item in the "items" list of [InstagramDataResponse].
 */
@Keep
data class InstaMediaItemResponse(
    @SerializedName("__type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("shortcode") val shortcode: String?,
    @SerializedName("display_url") val displayUrl: String?,
    @SerializedName("owner") val owner: OwnerResponse?,
    @SerializedName("stats") val stats: StatsResponse?,
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<InstaMediaUrlItemResponse>?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("video_duration") val videoDuration: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
