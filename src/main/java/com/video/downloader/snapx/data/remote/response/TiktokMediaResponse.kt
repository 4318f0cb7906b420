package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and kept as a string, including playCount and createTime, so numeric use
 * needs parsing. Several download links (url, dl, dlFullHd, snapxcdn, videoLink) may coexist.
 * Extends MediaResponse, so it can pass wherever that type is expected.
 */
@Keep
data class TiktokMediaResponse(

    @b_2("status")
    val status: String?,

    @b_2("message")
    val message: String?,

    @b_2("aweme_id")
    val awemeId: String?,

    @b_2("thumbnail")
    val thumbnail: String?,

    @b_2("name")
    val name: String?,

    @b_2("auth_id")
    val authId: String?,

    @b_2("url")
    val url: String?,

    @b_2("des")
    val des: String?,

    @b_2("create_time")
    val createTime: String?,

    @b_2("play_count")
    val playCount: String?,

    @b_2("video_id")
    val videoId: String?,

    @b_2("auth_avatar")
    val authAvatar: String?,

    @b_2("video_link")
    val videoLink: String?,

    @b_2("music")
    val music: String?,

    @b_2("dl")
    val dl: String?,

    @b_2("dl_full_hd")
    val dlFullHd: String?,

    @b_2("snapxcdn")
    val snapxcdn: String?


) : MediaResponse()
