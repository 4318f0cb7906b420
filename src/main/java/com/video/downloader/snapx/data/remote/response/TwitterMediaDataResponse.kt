package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other fields, playlists is non-null, so a response lacking it cannot fill this type.
 */
@Keep
data class TwitterMediaDataResponse(

    @b_2("author_name")
    val authorName: String?,

    @b_2("description")
    val description: String?,

    @b_2("view_count")
    val viewCount: Int?,

    @b_2("cover_url")
    val coverUrl: String?,

    @b_2("playlists")
    val playlists: List<TwitterPlayItemResponse>
)
