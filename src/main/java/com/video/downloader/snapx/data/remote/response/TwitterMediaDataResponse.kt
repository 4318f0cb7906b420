/*
 * Gson maps one Twitter media payload from JSON, including a nested array of
 * TwitterPlayItemResponse objects.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Playlists has a non-null type, yet Gson leaves it null when the key is absent.
 */
@Keep
data class TwitterMediaDataResponse(

    @SerializedName("author_name")
    val authorName: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("view_count")
    val viewCount: Int?,

    @SerializedName("cover_url")
    val coverUrl: String?,

    @SerializedName("playlists")
    val playlists: List<TwitterPlayItemResponse>
)
