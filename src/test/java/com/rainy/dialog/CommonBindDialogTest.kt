/*
 * Tests CommonBindDialog with two configurators applied to an anonymous subclass. The subclass
 * inflates the configured layoutId and wraps the result in a hand-built binding. shown() shows the
 * dialog on one FragmentActivity, idles the main looper, and returns the platform Dialog, whose
 * window attributes and cancel flags are then checked. The hint setup is centred at 0.8 of the
 * screen width, is cancelable, and closes from its button. The closet-type setup sits at the
 * bottom at full width with the fade animation and keeps both cancel flags false.
 */
package com.rainy.dialog

import android.app.Dialog
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.constant.ClosetTypeDialogConfigurator
import com.galvovia.theaifittingroom.data.constant.HintDialogConfigurator
import com.galvovia.theaifittingroom.databinding.DialogClosetTypeBindingImpl
import com.galvovia.theaifittingroom.databinding.DialogHintBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bindings are built here by hand, so that only the dialog's own handling is under test */
@RunWith(RobolectricTestRunner::class)
class CommonBindDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val screenWidth = activity.resources.displayMetrics.widthPixels

    /**
     * layoutId is whatever the applied configurator set. Its inflated root is cast to ViewGroup
     * for the binding.
     */
    private fun dialog(bind: (ViewGroup) -> ViewDataBinding) = object : CommonBindDialog() {
        override fun inflate(inflater: LayoutInflater): ViewDataBinding =
            bind(inflater.inflate(layoutId, null, false) as ViewGroup)
    }

    private fun shown(cfg: CommonBindDialog): Dialog {
        cfg.show(activity)
        // Idling runs the work that show queued on the main looper. The following dialog!! throws
        // if no dialog was created.
        shadowOf(Looper.getMainLooper()).idle()
        return cfg.dialog!!
    }

    @Test
    fun hintDialogIsCentredAtEightTenthsAndItsButtonCloses() {
        var binding: DialogHintBindingImpl? = null
        val cfg = dialog { root -> DialogHintBindingImpl(null, root).also { binding = it } }
            .apply(HintDialogConfigurator)
        val dialog = shown(cfg)

        assertTrue(dialog.isShowing)
        assertTrue(binding!!.root.isAttachedToWindow)
        val attrs = dialog.window!!.attributes
        assertEquals(Gravity.CENTER, attrs.gravity)
        // Example: a screen 1080 pixels wide expects 864, and toInt truncates any fraction.
        assertEquals((screenWidth * 0.8f).toInt(), attrs.width)
        assertTrue(shadowOf(dialog).isCancelable)

        binding!!.know.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun bottomDialogTakesFullWidthFadeStyleAndCancelFlags() {
        val cfg = dialog { root -> DialogClosetTypeBindingImpl(null, root) }
            .apply(ClosetTypeDialogConfigurator(arrayListOf("a", "b")) {})
        // Both flags are set before showing so that the created dialog picks them up.
        cfg.setCancelable(false)
        cfg.setCanceledOnTouchOutside(false)
        val dialog = shown(cfg)

        val attrs = dialog.window!!.attributes
        assertEquals(Gravity.BOTTOM, attrs.gravity)
        assertEquals(screenWidth, attrs.width)
        assertEquals(R.style.anim_hz_fade, attrs.windowAnimations)
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        // With cancelable false, a back press leaves the dialog showing.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
