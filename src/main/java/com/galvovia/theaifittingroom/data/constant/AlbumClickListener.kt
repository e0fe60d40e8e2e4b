/*
 * Click handler that runs the supplied album action, then closes the dialog.
 */
package com.galvovia.theaifittingroom.data.constant

import android.app.Dialog
import android.view.View

class AlbumClickListener(
    private val dialog: Dialog?,
    private val albumAction: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        albumAction.invoke()
        // The action runs first, so it still fires when dialog is null.
        dialog?.dismiss()
    }
}
