/*
 * Checks that PreferenceUtils stores values where every context form reads them: the application,
 * an activity, or a fragment attached to one. Writes go through putValue plus commit, put, and
 * setParam. Reads go through getBoolean, with or without a default, and getParam.
 */
package preference

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun attachedFragment(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment before returning, so it has an activity by the time the
        // test reads or writes through it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        return fragment
    }

    @Test
    fun certificationCommittedThroughTheAppContextReadsBackThroughAnActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Unset so far, so the default of false comes back.
        assertFalse(PreferenceUtils.getBoolean(activity, "SUCCESSFUL_CERTIFICATION", false))

        PreferenceUtils.putValue(app, "SUCCESSFUL_CERTIFICATION", true).commit()

        assertTrue(PreferenceUtils.getBoolean(activity, "SUCCESSFUL_CERTIFICATION", false))
    }

    @Test
    fun flagsWrittenThroughOneFormReadBackThroughTheOthers() {
        val fragment = attachedFragment()

        // Each key is written through one context form and read back through a different one.
        PreferenceUtils.put(app, "IS_LOOK_REWARD", true)
        PreferenceUtils.setParam(fragment, "is_clear", true)
        assertTrue(PreferenceUtils.getParam(fragment, "IS_LOOK_REWARD"))
        assertTrue(PreferenceUtils.getBoolean(fragment, "IS_LOOK_REWARD"))
        assertTrue(PreferenceUtils.getBoolean(app, "is_clear"))

        // Overwriting through the fragment replaces the earlier true.
        PreferenceUtils.put(fragment, "is_clear", false)
        assertFalse(PreferenceUtils.getParam(fragment, "is_clear"))
    }
}
