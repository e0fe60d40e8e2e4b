package helper

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar setup of the pages. Two steps under several names: a transparent status bar drawn
 * over by the page, and dark status bar text for light pages. A null activity (a detached
 * fragment) is skipped.
 */
object ActivityHelper {

    /** Lays the page out under a transparent status bar. */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity?) {
        val window = activity?.window ?: return
        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        // The flags are OR-ed onto the current ones, so a light status bar set earlier is kept.
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status bar icons and text. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        // Also OR-ed in, so the two steps may run in either order without undoing each other.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Both steps, for pages whose base class does not run them. */
    @JvmStatic
    fun initActivity(activity: Activity?) {
        setTranslucentStatus(activity)
        setStatusBarLightMode(activity)
    }

    /**
     * Each of the names below runs one of the two steps, or both; none adds anything of its own.
     */
    @JvmStatic
    fun setUp(activity: Activity?) = setTranslucentStatus(activity)

    @JvmStatic
    fun setup(activity: Activity?) = setTranslucentStatus(activity)

    @JvmStatic
    fun translucentStatusBar(activity: Activity?) = setTranslucentStatus(activity)

    @JvmStatic
    fun refresh(activity: Activity?) = setStatusBarLightMode(activity)

    @JvmStatic
    fun update(activity: Activity?) = setStatusBarLightMode(activity)

    @JvmStatic
    fun setStatusBarTextBlack(activity: Activity?) = setStatusBarLightMode(activity)

    @JvmStatic
    fun refreshActivity(activity: Activity?) = initActivity(activity)

    @JvmStatic
    fun fitState(activity: Activity?) = initActivity(activity)
}
