/*
 * Click handler that runs the take action first, then closes the dialog if one was given.
 */
package com.galvovia.theaifittingroom.data.constant

import android.app.Dialog
import android.view.View

class TakeClickListener(
    private val dialog: Dialog?,
    private val takeAction: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        takeAction.invoke()
        // A null dialog is skipped through the safe call.
        dialog?.dismiss()
    }
}
