package ab

/**
 * The builder keeps any text it already held, and the returned string includes that text.
 */
object ErrorFormatter {

    /** Appends the error's class, message and stack trace to [builder] and returns its text. */
    @JvmStatic
    fun describe(err: Throwable, builder: StringBuilder): String =
        builder.append(err.stackTraceToString()).toString()
}
