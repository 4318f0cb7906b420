/*
 * Maps the owner object of a post or item to its id, username and avatar URL, each nullable.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OwnerResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("avatar_url") val avatarUrl: String?
)
