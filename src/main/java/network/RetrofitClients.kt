/*
 * Builds Retrofit clients that differ only in base URL and in the timeouts an HttpConfig gives.
 * Each client gets its own OkHttpClient, and all of them decode JSON through the shared moshi
 * instance.
 */
package network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitClients {

    /** The one JSON converter of the app: the clients and Koin hand out this instance */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun genRetrofitClient(config: HttpConfig, baseUrl: String): Retrofit {
        // A new builder on each call, so clients never share an OkHttpClient or its connection
        // pool.
        val client = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
