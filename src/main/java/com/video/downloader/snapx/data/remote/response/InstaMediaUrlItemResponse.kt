package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A URL with its dimensions in the "items" list of [InstaMediaItemResponse].
 */
@Keep
data class InstaMediaUrlItemResponse(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
