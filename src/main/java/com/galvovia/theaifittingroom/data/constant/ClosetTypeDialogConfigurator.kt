/*
 * Sets up a CommonBindDialog as a full-width bottom sheet with a fade animation. Its binder fills
 * a wheel with the given items and sends the chosen position back.
 */
package com.galvovia.theaifittingroom.data.constant

import android.view.Gravity
import com.galvovia.theaifittingroom.R
import com.rainy.dialog.CommonBindDialog

class ClosetTypeDialogConfigurator(
    private val items: ArrayList<String>,
    private val callback: (Int) -> Unit
) : (CommonBindDialog) -> Unit {

    /**
     * The layout in layoutId must match DialogClosetTypeBinding for the binder set in binder.
     */
    override fun invoke(dialog: CommonBindDialog) {
        dialog.layoutId = R.layout.dialog_closet_type
        dialog.setGravity(Gravity.BOTTOM)
        // A ratio of 1f asks for the full screen width.
        dialog.setWidthRatio(1f)
        dialog.setAnimStyle(R.style.anim_hz_fade)
        // The binder captures items and callback, so the reported position belongs to this items
        // list.
        dialog.binder = ClosetTypeDialogBinder(items, callback)
    }
}
