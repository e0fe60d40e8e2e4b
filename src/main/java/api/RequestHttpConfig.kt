package api

import network.HttpConfig

/** HTTP settings of the request client (RequestApi): the ID check waits on a third party */
class RequestHttpConfig : HttpConfig {
    override val connectTimeoutSeconds = 10L
    /**
     * The read timeout is twice the common client's, 30 seconds against 15.
     */
    override val readTimeoutSeconds = 30L
}
