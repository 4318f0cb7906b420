package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Account that posted the media; any field may be null.
 */
@Keep
data class OwnerResponse(
    @b_2("id") val id: String?,
    @b_2("username") val username: String?,
    @b_2("avatar_url") val avatarUrl: String?
)
