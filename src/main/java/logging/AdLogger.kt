package logging

/** The ad code's logging: the same lines as [Logger]. */
object AdLogger {

    /**
     * The same Logger object, for callers that read a field.
     */
    @JvmField
    val logger = Logger

    @JvmStatic
    fun log(msg: String) {
        Logger.log(msg)
    }

    @JvmStatic
    fun logAd(msg: String) {
        Logger.log(msg)
    }
}
