/*
 * The Gson-parsed outer response: an error flag, an optional message and the media data.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacebookMediaResponse(
    @SerializedName("error")
    val isError: Boolean?,
    @SerializedName("data")
    val data: FacebookMediaDataResponse?,
    @SerializedName("message")
    val message: String?,
) : MediaResponse()
