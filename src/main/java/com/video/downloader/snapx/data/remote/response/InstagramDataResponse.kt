/*
 * Holds the Gson-parsed post payload: the post's own fields plus an items list of
 * InstaMediaItemResponse entries, each left null when its JSON key is absent.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * videoDuration is read as a Float here, while InstaMediaItemResponse reads the same key as a
 * String.
 */
@Keep
data class InstagramDataResponse(
    @SerializedName("__type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("shortcode") val shortcode: String?,
    @SerializedName("display_url") val displayUrl: String?,
    @SerializedName("owner") val owner: OwnerResponse?,
    @SerializedName("stats") val stats: StatsResponse?,
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<InstaMediaItemResponse>?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("video_duration") val videoDuration: Float?
)
