package com.galvovia.theaifittingroom.data.constant

import android.view.Gravity
import com.galvovia.theaifittingroom.R
import com.rainy.dialog.CommonBindDialog

object HintDialogConfigurator : (CommonBindDialog) -> Unit {
    /**
     * Centred dialog; setWidthRatio sets the same 0.8f value that the bottom dialogs set to 1f.
     */
    override fun invoke(dialog: CommonBindDialog) {
        dialog.layoutId = R.layout.dialog_hint
        dialog.setGravity(Gravity.CENTER)
        dialog.setWidthRatio(0.8f)
        dialog.binder = HintDialogBinder
    }
}
