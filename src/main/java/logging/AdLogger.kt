package logging

/** The ad code's logger: [logger] is the app's [Logger]. */
object AdLogger {
    val logger = Logger
}
