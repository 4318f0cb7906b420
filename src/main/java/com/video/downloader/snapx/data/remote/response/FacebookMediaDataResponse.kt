/*
 * Holds the data object of a Facebook media response, filled by Gson from the JSON keys named in
 * SerializedName, so hd, sd and music land in URL-named properties and mute holds a string map.
 * Every field is nullable, so a missing key reads as null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacebookMediaDataResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("des")
    val des: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("hd")
    val hdUrl: String?,
    @SerializedName("sd")
    val sdUrl: String?,
    @SerializedName("mute")
    val mute: Map<String, String>?,
    @SerializedName("music")
    val musicUrl: String?,
    @SerializedName("fi")
    val fi: String?,
    @SerializedName("audio_url")
    val audioUrl: String?,
    @SerializedName("duration")
    val duration: String?,
)
