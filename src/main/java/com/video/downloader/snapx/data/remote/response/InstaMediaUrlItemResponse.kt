package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * A URL with its dimensions in the "items" list of [InstaMediaItemResponse].
 */
@Keep
data class InstaMediaUrlItemResponse(
    @b_2("url") val url: String?,
    @b_2("width") val width: Int?,
    @b_2("height") val height: Int?
)
