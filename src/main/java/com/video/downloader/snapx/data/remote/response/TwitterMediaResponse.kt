/*
 * Holds a Twitter media lookup reply as a MediaResponse subtype, with status code, payload and
 * message, each nullable and filled by Gson from the named keys.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TwitterMediaResponse(
    @SerializedName("status_code") val statusCode: Int?,
    @SerializedName("data") val data: TwitterMediaDataResponse?,
    @SerializedName("message") val message: String?
) : MediaResponse()
