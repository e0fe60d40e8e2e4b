package api

import com.welsalia.idcardcheck.data.bean.IdCardCheckResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * These are suspend calls, so run them from a coroutine; a failed request throws instead of
 * returning.
 */
interface RequestApi {

    /** Checks that the ID number belongs to the name; data.result 1 means it does */
    @FormUrlEncoded
    @POST("api/idcard/check")
    suspend fun checkIdCard(@Field("name") name: String, @Field("idNo") idNo: String): IdCardCheckResult
}
