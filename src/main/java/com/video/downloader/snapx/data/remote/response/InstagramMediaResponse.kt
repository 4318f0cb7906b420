/*
 * Wraps a reply as a MediaResponse: a status code and message, with the post itself in data, null
 * when absent.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstagramMediaResponse(
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("data") val data: InstagramDataResponse?,
    @SerializedName("message") val message: String?
) : MediaResponse()
