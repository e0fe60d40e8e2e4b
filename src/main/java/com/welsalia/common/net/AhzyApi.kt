package com.welsalia.common.net

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.User
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The common module's server calls; a user is known by the device id UserRepository keeps */
interface AhzyApi {

    /** The user of this device with its VIP state; the server makes a visitor of a new device */
    @GET("api/user/info")
    suspend fun getUser(@Query("deviceId") deviceId: String): User

    /** The app's config values by key (bot_id, id_card_check_status, theme, ...) */
    @GET("api/config")
    suspend fun getConfig(): Map<String, String>

    /** The VIP goods on sale */
    @GET("api/goods")
    suspend fun getGoods(): List<GoodInfo>

    /**
     * Sends feedback for this device; a null contact is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    suspend fun feedback(
        @Field("deviceId") deviceId: String,
        @Field("content") content: String,
        @Field("contact") contact: String?,
    )

    /**
     * Files a report for this device; type is the reason's label as chosen on the report page.
     */
    @FormUrlEncoded
    @POST("api/complaint")
    suspend fun complaint(
        @Field("deviceId") deviceId: String,
        @Field("type") type: String,
        @Field("content") content: String,
    )
}
