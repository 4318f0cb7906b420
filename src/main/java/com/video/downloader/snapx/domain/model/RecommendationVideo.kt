/*
 * Maps a recommended video from JSON through Gson and implements Parcelable by hand so it can
 * travel in Android bundles; writeToParcel and CREATOR must stay in the same field order.
 */
package com.video.downloader.snapx.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendationVideo(
    @SerializedName("name") val name: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("link") val url: String?,
    @SerializedName("auth_avatar") val avatar: String?,
    @SerializedName("auth_name") val authorName: String?,
    @SerializedName("video_link") val videoLink: String?,
) : Parcelable {

    /**
     * Writes the six strings in constructor order, and createFromParcel reads them back by
     * position, so reordering either side swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(url)
        parcel.writeString(avatar)
        parcel.writeString(authorName)
        parcel.writeString(videoLink)
    }

    /**
     * Returns zero because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendationVideo> {
        override fun createFromParcel(parcel: Parcel): RecommendationVideo {
            return RecommendationVideo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Builds an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<RecommendationVideo?> {
            return arrayOfNulls(size)
        }
    }
}
