/*
 * Holds an app update notice mapped by Gson: a version string, a status, a title, a message and an
 * update link.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * status is a non-nullable Int, unlike the nullable strings around it.
 */
@Keep
data class UpdateAppInfo
(
    @SerializedName(value = "max_version_show")

    val maxVersionShow: String?,

    @SerializedName(value = "status")
    val status: Int,

    @SerializedName(value = "title")
    val title: String?,

    @SerializedName(value = "message")
    val message: String?,

    @SerializedName(value = "url_update")
    val updateUrl: String?,


)
