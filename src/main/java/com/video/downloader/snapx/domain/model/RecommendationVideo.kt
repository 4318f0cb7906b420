package com.video.downloader.snapx.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RecommendationVideo(
    @b_2("name") val name: String?,
    @b_2("thumbnail") val thumbnail: String?,
    @b_2("link") val url: String?,
    @b_2("auth_avatar") val avatar: String?,
    @b_2("auth_name") val authorName: String?,
    @b_2("video_link") val videoLink: String?,
) : Parcelable {

    /**
     * Fields are written in constructor order; createFromParcel reads them back in this same
     * order, so both must change together.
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
     * No file descriptors are written, so no special contents are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendationVideo> {
        /**
         * Reads six strings in the order writeToParcel wrote them; readString can return null,
         * which the nullable fields accept.
         */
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

        override fun newArray(size: Int): Array<RecommendationVideo?> {
            return arrayOfNulls(size)
        }
    }
}
