/*
 * Calls selectTab and createViewModel by reflection on a built MainActivity and reads back the
 * is_clear and IS_LOOK_REWARD preferences that flags sets. A second test builds
 * ActivityMainBindingImpl over an inflated activity_main and reads each tab icon's
 * GradientDrawable color to see which tab carries the highlight color.
 */
package com.galvovia.theaifittingroom.module.main

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.galvovia.theaifittingroom.R
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preference.PreferenceUtils

/**
 * MainActivity's tab rules.. The activity is only built, not
 * created, for the tab rules.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private val main = MainActivity::class.java

    private fun flags(value: Boolean) {
        PreferenceUtils.put(app, "is_clear", value)
        PreferenceUtils.put(app, "IS_LOOK_REWARD", value)
    }

    @Test
    fun selectTabMovesCurrentTabAndResetsTheFlagsExceptOnOotd() {
        // get() without setup leaves the activity uncreated, so none of its lifecycle code runs
        // before selectTab.
        val activity = Robolectric.buildActivity(main).get()
        // selectTab is looked up as a public method that takes a primitive int.
        val selectTab = main!!.getMethod("selectTab", Int::class.javaPrimitiveType)
        // The view model returned here is the one that selectTab updates, as the asserts below
        // show, and currentTab starts at 0.
        val viewModel = main.getMethod("createViewModel").invoke(activity) as MainViewModel
        assertEquals(0, viewModel.currentTab.value)

        flags(true)
        selectTab.invoke(activity, 2)
        assertEquals(2, viewModel.currentTab.value)
        // Moving to tab 2 leaves both flags true, while the move to tab 3 below sets both to
        // false.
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
        // Drains anything selectTab posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
    @Test
    fun tabIconsFollowTheCurrentTab() {
        val view = LayoutInflater.from(app).inflate(R.layout.activity_main, null)
        val binding = com.galvovia.theaifittingroom.databinding.ActivityMainBindingImpl(null, view)
        val tabs = view.findViewById<ViewGroup>(R.id.tab_ll)!!
        val viewModel = MainViewModel(app)
        binding.setVariable(15, viewModel)
        binding.executePendingBindings()
        // Reads the first four children of tab_ll as ImageViews whose drawables are
        // GradientDrawables with a color set; any other drawable type makes the cast throw.
        fun colors() = (0..3).map { ((tabs.getChildAt(it) as ImageView).drawable as GradientDrawable).color!!.defaultColor }
        // toInt keeps the bits of these ARGB values, which are above Int.MAX_VALUE as Longs.
        val (selected, unselected) = 0xFFFF6A8B.toInt() to 0xFFBDBDBD.toInt()
        assertEquals(listOf(selected, unselected, unselected, unselected), colors())

        viewModel.currentTab.value = 2
        // With no lifecycle owner the binding does not observe currentTab, so the view model is
        // set again to mark the binding dirty before it executes.
        binding.setVariable(15, viewModel)
        binding.executePendingBindings()
        assertEquals(listOf(unselected, unselected, selected, unselected), colors())
    }
}
