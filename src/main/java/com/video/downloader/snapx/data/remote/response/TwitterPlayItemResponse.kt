/*
 * Describes one playable variant of a Twitter video as a resolution label and playlist URL, both
 * nullable.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TwitterPlayItemResponse(
    @SerializedName("resolution") val resolution: String?,
    @SerializedName("playlist_url") val playlistUrl: String?
)
