package com.galvovia.theaifittingroom.module.base

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(
    private val fragment: MYBaseDialogFragment<*>
) : DialogInterface.OnKeyListener {
    // Consumes every key, so the dialog cannot be dismissed with the back key.
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes both down and up events for every key code.
        return true
    }
}
