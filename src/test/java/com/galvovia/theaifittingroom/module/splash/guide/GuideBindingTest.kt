/*
 * Builds the generated guide binding by hand around an inflated fragment_guide layout and checks
 * that the layout's first child ImageView follows the view model. With a GuideViewModel at page
 * index 0, the image holds a GradientDrawable of the expected color. When the view model is
 * removed again, the drawable is cleared.
 */
package com.galvovia.theaifittingroom.module.splash.guide

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.databinding.FragmentGuideBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuideBindingTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun guideShowsTheViewModelsImage() {
        // The generated constructor takes a null binding component and the inflated root view.
        val binding = FragmentGuideBindingImpl(null, LayoutInflater.from(app).inflate(R.layout.fragment_guide, null))
        val image = (binding.root as ViewGroup).getChildAt(0) as ImageView
        val viewModel = GuideViewModel(app)
        assertEquals(0, viewModel.pageIndex.value)

        binding.setViewModel(viewModel)
        // executePendingBindings applies the changed view model at once instead of on the next
        // frame.
        binding.executePendingBindings()
        assertEquals(0xFFF3EEE8.toInt(), (image.drawable as GradientDrawable).color!!.defaultColor)

        binding.setViewModel(null)
        binding.executePendingBindings()
        // A null view model leaves the image with no drawable.
        assertNull(image.drawable)
    }
}
