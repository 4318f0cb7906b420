package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * status is a non-null Int, unlike the other fields, which may be null.
 */
@Keep
data class UpdateAppInfo
(
    @b_2(value = "max_version_show")

    val maxVersionShow: String?,

    @b_2(value = "status")
    val status: Int,

    @b_2(value = "title")
    val title: String?,

    @b_2(value = "message")
    val message: String?,

    @b_2(value = "url_update")
    val updateUrl: String?,


)
