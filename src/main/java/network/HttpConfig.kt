package network

/** What a Retrofit client built by [RetrofitClients.genRetrofitClient] may differ in */
interface HttpConfig {

    /**
     * Both in seconds, passed as they are to OkHttp.
     */
    val connectTimeoutSeconds: Long

    val readTimeoutSeconds: Long
}
