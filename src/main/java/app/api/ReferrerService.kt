/*
 * Retrofit turns each suspend function into an HTTP call. The lookup is a GET with query
 * parameters, and the three writes are form-encoded POSTs whose @Field values travel in the
 * request body. All four calls carry app_id and code and answer the same ReferrerResponse shape.
 */
package app.api

import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The referral mission's API: how many installs a user referred, and the VIP status they earned. */
interface ReferrerService {
    @GET("referrer")
    suspend fun getReferrer(@Query("app_id") appId: String, @Query("code") code: String): ReferrerResponse

    @FormUrlEncoded
    @POST("referrer/register")
    suspend fun registerReferrer(
        @Field("referrer") referrer: String,
        @Field("unique_id") uniqueId: String,
        @Field("app_id") appId: String,
        @Field("model") model: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("code") code: String,
    ): ReferrerResponse

    @FormUrlEncoded
    @POST("referrer/active_vip")
    suspend fun activeVip(@Field("token") token: String, @Field("app_id") appId: String, @Field("code") code: String): ReferrerResponse

    /**
     * vip is sent as plain text, so its format is up to the caller.
     */
    @FormUrlEncoded
    @POST("referrer/update_vip")
    suspend fun updateVip(@Field("app_id") appId: String, @Field("vip") vip: String, @Field("code") code: String): ReferrerResponse
}
