package logging

import android.util.Log

/** The app's logger: debug lines through [log], errors through [loge]. */
object Logger {

    /**
     * One tag for every line, so a single logcat filter shows them all.
     */
    private const val TAG = "Logger"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    /** Same as [log]. */
    @JvmStatic
    fun debug(msg: String) {
        log(msg)
    }

    @JvmStatic
    fun loge(msg: String) {
        Log.e(TAG, msg)
    }
}
