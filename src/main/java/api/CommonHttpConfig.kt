package api

import network.HttpConfig

/** HTTP settings of the common module's client (AhzyApi): short calls */
class CommonHttpConfig : HttpConfig {
    /**
     * Both values are seconds: 10 to connect, then 15 waiting on each read.
     */
    override val connectTimeoutSeconds = 10L
    override val readTimeoutSeconds = 15L
}
