/*
 * Gson builds one TikTok media result from JSON, mapping each snake_case key to a camelCase
 * property. Every field is a nullable String, so absent keys stay null, and counts and times
 * arrive as text that callers must parse themselves. It extends MediaResponse, so it can be passed
 * wherever that base type is expected.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TiktokMediaResponse(

    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("aweme_id")
    val awemeId: String?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("auth_id")
    val authId: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("des")
    val des: String?,

    @SerializedName("create_time")
    val createTime: String?,

    @SerializedName("play_count")
    val playCount: String?,

    @SerializedName("video_id")
    val videoId: String?,

    @SerializedName("auth_avatar")
    val authAvatar: String?,

    @SerializedName("video_link")
    val videoLink: String?,

    @SerializedName("music")
    val music: String?,

    @SerializedName("dl")
    val dl: String?,

    @SerializedName("dl_full_hd")
    val dlFullHd: String?,

    @SerializedName("snapxcdn")
    val snapxcdn: String?


) : MediaResponse()
