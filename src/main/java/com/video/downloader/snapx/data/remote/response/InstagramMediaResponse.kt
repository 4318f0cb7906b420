package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Envelope for the media call; data and message may be null, statusCode may not.
 */
@Keep
data class InstagramMediaResponse(
    @b_2("status_code") val statusCode: Int,
    @b_2("data") val data: InstagramDataResponse?,
    @b_2("message") val message: String?
) : MediaResponse()
