package com.galvovia.theaifittingroom.data.constant

import android.view.Gravity
import com.galvovia.theaifittingroom.R
import com.rainy.dialog.CommonBindDialog

object HintDialogConfigurator : (CommonBindDialog) -> Unit {
    /**
     * Centred dialog; j sets the same 0.8f value that the bottom dialogs set to 1f.
     */
    override fun invoke(dialog: CommonBindDialog) {
        dialog.E = R.layout.dialog_hint
        dialog.i(Gravity.CENTER)
        dialog.j(0.8f)
        dialog.D = HintDialogBinder
    }
}
