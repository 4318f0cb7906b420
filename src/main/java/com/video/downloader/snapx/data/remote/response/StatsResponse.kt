package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every count is nullable, so callers must handle an absent count rather than assume zero.
 */
@Keep
data class StatsResponse(
    @b_2("view_count")
    val viewCount: Int?,

    @b_2("play_count")
    val playCount: Int?,

    @b_2("like_count")
    val likeCount: Int?,

    @b_2("comment_count")
    val commentCount: Int?
)
