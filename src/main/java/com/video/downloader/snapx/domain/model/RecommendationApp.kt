package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key named in SerializedName and may be null.
 */
@Keep
data class RecommendationApp(
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("url") val url: String?
)
