/*
 * Confirm-button handler that reports the wheel's current position through the callback and then
 * closes the dialog.
 */
package com.galvovia.theaifittingroom.data.constant

import android.app.Dialog
import android.view.View
import com.galvovia.theaifittingroom.databinding.DialogClosetTypeBinding

class ClosetTypeConfirmListener(
    private val items: List<String>,
    private val dialog: Dialog?,
    private val callback: (Int) -> Unit,
    private val binding: DialogClosetTypeBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With no items there is no position worth reporting, so the callback is skipped and the
        // dialog only closes.
        if (items.isEmpty()) {
            dialog?.dismiss()
        } else {
            // The position is read at click time, so it reflects the user's last scroll.
            callback.invoke(binding.closetWheel.wheelView.currentPosition)
            dialog?.dismiss()
        }
    }
}
