package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be absent in the reply; resolution and playlistUrl are independent nulls.
 */
@Keep
data class TwitterPlayItemResponse(
    @b_2("resolution") val resolution: String?,
    @b_2("playlist_url") val playlistUrl: String?
)
