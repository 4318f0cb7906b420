package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field maps to the JSON key named in b_2 and may be null.
 */
@Keep
data class RecommendationApp(
    @b_2("title") val title: String?,
    @b_2("icon") val icon: String?,
    @b_2("url") val url: String?
)
