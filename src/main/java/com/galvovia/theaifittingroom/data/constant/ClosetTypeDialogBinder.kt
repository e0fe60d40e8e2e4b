/*
 * Connects a DialogClosetTypeBinding to its dialog. It fills the wheel with the items, makes the
 * left button dismiss the dialog and makes the right button confirm.
 */
package com.galvovia.theaifittingroom.data.constant

import android.app.Dialog
import com.galvovia.theaifittingroom.databinding.DialogClosetTypeBinding

class ClosetTypeDialogBinder(
    private val items: List<String>,
    private val callback: (Int) -> Unit
) : (DialogClosetTypeBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogClosetTypeBinding, dialog: Dialog) {
        binding.closetWheel.setData(items)
        binding.buLeft.setOnClickListener(DismissClickListener(dialog))
        // The same items list goes to the listener, so its empty check agrees with what the wheel
        // shows.
        binding.buRight.setOnClickListener(
            ClosetTypeConfirmListener(items, dialog, callback, binding)
        )
    }
}
