package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a reply missing any key still parses; callers must check each value.
 */
@Keep
data class TwitterMediaResponse(
    @b_2("status_code") val statusCode: Int?,
    @b_2("data") val data: TwitterMediaDataResponse?,
    @b_2("message") val message: String?
) : MediaResponse()
