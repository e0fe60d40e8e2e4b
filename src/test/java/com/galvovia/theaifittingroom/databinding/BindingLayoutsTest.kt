/*
 * Builds the generated binding Impls by hand over freshly inflated layouts, with no
 * DataBindingComponent, and checks the binders that wire them up. item_closet is checked for the
 * label it derives from a ClosetBean's type. ClosetTypeDialogBinder and PicDialogBinder are
 * invoked with a binding and an already shown Dialog, and then their buttons are clicked, so a
 * false isShowing proves the click dismissed the dialog.
 */
package com.galvovia.theaifittingroom.databinding

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.constant.ClosetTypeDialogBinder
import com.galvovia.theaifittingroom.data.constant.ClothingLists
import com.galvovia.theaifittingroom.data.constant.PicDialogBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, null)

    @Test
    fun itemClosetShowsTheTypeNameOfItsBean() {
        val binding = ItemClosetBindingImpl(null, inflate(R.layout.item_closet))
        // The type label is taken as the root's second child, so this line depends on the order of
        // item_closet's children.
        val text = (binding.root as android.view.ViewGroup).getChildAt(1) as TextView

        // Type 2 shows clothingTypes[1], so the list is indexed with type minus one; this change
        // is applied by idling the main looper, while the null case below forces it with
        // executePendingBindings.
        binding.setViewModel(ClosetBean(1, 2, 2, "/pic/a.jpg", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ClothingLists.clothingTypes[1], text.text.toString())

        binding.setViewModel(ClosetBean(1, 2, null, null, 1))
        binding.executePendingBindings()
        // A null type gives an empty label rather than an error.
        assertEquals("", text.text.toString())
    }

    @Test
    fun closetTypeDialogHandsTheWheelPositionOnAndCloses() {
        val binding = DialogClosetTypeBindingImpl(null, inflate(R.layout.dialog_closet_type))
        val dialog = Dialog(context).apply { show() }
        var chosen = -1
        // Invoking the binder with the binding and the dialog installs the click handlers; chosen
        // stays -1 until the callback fires.
        ClosetTypeDialogBinder(ClothingLists.clothingTypes) { chosen = it }.invoke(binding, dialog)

        // Setting the wheel to 3 and confirming hands the position 3 itself to the callback.
        binding.closetWheel.wheelView.value = 3
        binding.buRight.performClick()

        assertEquals(3, chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun picDialogRunsTheChosenActionAndCloses() {
        val binding = DialogPicBindingImpl(null, inflate(R.layout.dialog_pic))
        val actions = mutableListOf<String>()
        val dialog = Dialog(context).apply { show() }
        // The first lambda is the take action and the second is the album action, matching the
        // labels they record.
        PicDialogBinder({ actions += "take" }, { actions += "album" }).invoke(binding, dialog)

        binding.album.performClick()
        assertEquals(listOf("album"), actions)
        assertFalse(dialog.isShowing)

        // The dialog is shown again so that cancel's dismissal can be seen; cancel records no
        // action.
        dialog.show()
        binding.cancel.performClick()
        assertEquals(listOf("album"), actions)
        assertFalse(dialog.isShowing)
    }
}
