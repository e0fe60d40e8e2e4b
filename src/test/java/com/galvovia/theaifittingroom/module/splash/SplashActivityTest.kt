/*
 * Tests the launch path of SplashActivity. An agreement dialog blocks it until "sp_is_agreement"
 * is true in the shared preferences named after the package. After that the launcher starts
 * FragmentContainActivity, showing GuideFragment on the first open, and on later opens starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP. The launcher is finishing after it starts the next
 * page, and refusing the agreement finishes it without starting anything. The second test relies
 * on the first launch storing IS_FIRST_OPEN.
 */
package com.galvovia.theaifittingroom.module.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.welsalia.base.arch.fragment.FragmentContainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import preference.PreferenceUtils

/** The launcher: agreement, splash ad (stand-in), then the guide or the main screen */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private val splash = SplashActivity::class.java

    /**
     * Runs the tasks queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commit writes synchronously, so the flag is stored before the activity is built and reads
     * it.
     */
    private fun acceptAgreement() =
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("sp_is_agreement", true).commit()

    /** Starts the launcher, lets the splash ad (stand-in) load, show and close, and returns the next page */
    private fun launch(): Pair<Activity, Intent?> {
        val activity = Robolectric.buildActivity(splash).setup().get()
        idle()
        idle()
        // nextStartedActivity takes the oldest recorded intent off the shadow's queue, or returns
        // null if none was started.
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun launcherAsksForTheAgreementFirstAndGoesOnOnceAccepted() {
        val activity = Robolectric.buildActivity(splash).setup().get()
        idle()
        // Before the agreement is accepted, no page is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        idle()
        assertTrue(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false))
        // Accepting the agreement leads straight on to the container page in the same activity,
        // without a relaunch.
        assertEquals(FragmentContainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstLaunchOpensTheGuideAndLaterLaunchesTheMainScreen() {
        acceptAgreement()
        val (first, guide) = launch()
        assertEquals(FragmentContainActivity::class.java.name, guide!!.component!!.className)
        assertEquals(
            "com.galvovia.theaifittingroom.module.splash.guide.GuideFragment",
            guide.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME)
        )
        assertTrue(first.isFinishing)
        // The guide launch stores IS_FIRST_OPEN as true, and the second launch below then goes to
        // MainActivity instead.
        assertTrue(PreferenceUtils.getBoolean(app, "IS_FIRST_OPEN"))

        val (_, main) = launch()
        assertEquals("com.galvovia.theaifittingroom.module.main.MainActivity", main!!.component!!.className)
        // The main screen's intent must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun refusingTheAgreementClosesTheLauncher() {
        val activity = Robolectric.buildActivity(splash).setup().get()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Refusing leaves the agreement flag false and starts no page.
        assertFalse(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
