package base

/**
 * The address of the app's server. Each part is read from a Java system property, so a run can
 * point the app elsewhere (`-Dapp.server.port=9000`); by default it is the stand-in server on this
 * machine.
 */
object Url {

    val scheme: String get() = System.getProperty("app.server.scheme", "http")

    val host: String get() = System.getProperty("app.server.host", "127.0.0.1")

    /**
     * The property is read on every access, and a non-numeric port property throws
     * NumberFormatException here.
     */
    val port: Int get() = System.getProperty("app.server.port", "8787").toInt()
}
