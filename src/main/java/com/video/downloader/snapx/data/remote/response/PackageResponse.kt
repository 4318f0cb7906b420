/*
 * Gson fills this package record from JSON, binding each key to a property through the aliased
 * SerializedName annotation.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep preserves the class and its field names through shrinking, since Gson finds them by
 * reflection.
 */
@Keep
data class PackageResponse(

    @b_2("id")
    val packageId: String,

    @b_2("status")
    val status: Boolean,

    @b_2("original_price")
    val originalPrice: String?,

    @b_2("discount_price")
    val discountPrice: String?,

    @b_2("subtitle")
    val subtitle: String?,

    @b_2("type")
    val type: String?
)
