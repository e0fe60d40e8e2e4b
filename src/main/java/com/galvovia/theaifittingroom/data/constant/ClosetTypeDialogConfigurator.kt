package com.galvovia.theaifittingroom.data.constant

import android.view.Gravity
import com.galvovia.theaifittingroom.R
import com.rainy.dialog.CommonBindDialog

class ClosetTypeDialogConfigurator(
    private val items: ArrayList<String>,
    private val callback: (Int) -> Unit
) : (CommonBindDialog) -> Unit {

    /**
     * The layout in E must match DialogClosetTypeBinding for the binder set in D.
     */
    override fun invoke(dialog: CommonBindDialog) {
        dialog.E = R.layout.dialog_closet_type
        dialog.i(Gravity.BOTTOM)
        dialog.j(1f)
        dialog.k(R.style.anim_hz_fade)
        dialog.D = ClosetTypeDialogBinder(items, callback)
    }
}
