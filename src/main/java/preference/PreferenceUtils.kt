package preference

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * The app's flags (IS_LOOK_REWARD, is_clear, IS_FIRST_OPEN, SUCCESSFUL_CERTIFICATION), all in one
 * SharedPreferences file, whichever context or fragment they are read or written through.
 */
object PreferenceUtils {

    private const val FILE_NAME = "app_preferences"

    /**
     * Opened through the application context, so any context, short-lived or not, may be passed.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** A key never written reads as [default]. */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean =
        prefs(context).getBoolean(key, default)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(fragment: Fragment, key: String, default: Boolean = false): Boolean =
        getBoolean(fragment.requireContext(), key, default)

    /** Same as [getBoolean] on a fragment. */
    @JvmStatic
    fun getParam(fragment: Fragment, key: String): Boolean = getBoolean(fragment, key)

    /** Stores [value] in the background (apply). */
    @JvmStatic
    fun put(context: Context, key: String, value: Boolean) {
        // apply returns at once and writes to disk later; a read right after it already sees the
        // new value.
        putValue(context, key, value).apply()
    }

    @JvmStatic
    fun put(fragment: Fragment, key: String, value: Boolean) {
        // Also throws when the fragment is not attached.
        put(fragment.requireContext(), key, value)
    }

    /** Same as [put] on a fragment. */
    @JvmStatic
    fun setParam(fragment: Fragment, key: String, value: Boolean) {
        put(fragment, key, value)
    }

    /** Returns the editor holding [value]; the caller chooses commit() or apply(). */
    @JvmStatic
    fun putValue(context: Context, key: String, value: Boolean): SharedPreferences.Editor =
        prefs(context).edit().putBoolean(key, value)
}
