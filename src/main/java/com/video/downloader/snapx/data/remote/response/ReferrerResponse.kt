/*
 * Gson maps one referral record from JSON: a count as an Int, and vip and start date as nullable
 * strings.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class ReferrerResponse(

    @b_2("number_referrer")
    val numberReferrer: Int,

    @b_2("vip")
    val vip: String?,

    @b_2("date_start")
    val dateStart: String?
)
