package com.galvovia.theaifittingroom.module.main

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preference.PreferenceUtils

/**
 * MainActivity's tab rules. It waits on the four tab fragments, so until they are in the build
 * (see the pom's exclusion list) these tests find no MainActivity and are skipped. The activity is
 * only built, not created: its layout inflates through the data-binding mapper.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private val main: Class<out Activity>? = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName("com.galvovia.theaifittingroom.module.main.MainActivity") as Class<out Activity>
    } catch (e: ClassNotFoundException) {
        null
    }

    @Before
    fun needsTheMainScreen() = assumeTrue("MainActivity is not in the build yet", main != null)

    private fun flags(value: Boolean) {
        PreferenceUtils.put(app, "is_clear", value)
        PreferenceUtils.put(app, "IS_LOOK_REWARD", value)
    }

    @Test
    fun selectTabMovesCurrentTabAndResetsTheFlagsExceptOnOotd() {
        val activity = Robolectric.buildActivity(main).get()
        val selectTab = main!!.getMethod("selectTab", Int::class.javaPrimitiveType)
        val viewModel = main.getMethod("createViewModel").invoke(activity) as MainViewModel
        assertEquals(0, viewModel.currentTab.value)

        flags(true)
        selectTab.invoke(activity, 2)
        assertEquals(2, viewModel.currentTab.value)
        assertTrue(PreferenceUtils.getBoolean(app, "is_clear"))
        assertTrue(PreferenceUtils.getBoolean(app, "IS_LOOK_REWARD"))

        selectTab.invoke(activity, 3)
        assertEquals(3, viewModel.currentTab.value)
        assertFalse(PreferenceUtils.getBoolean(app, "is_clear"))
        assertFalse(PreferenceUtils.getBoolean(app, "IS_LOOK_REWARD"))

        // Reselecting the current tab changes nothing
        flags(true)
        selectTab.invoke(activity, 3)
        assertTrue(PreferenceUtils.getBoolean(app, "is_clear"))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
