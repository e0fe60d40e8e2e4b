/*
 * Sets up a CommonBindDialog as a full-width bottom sheet with a fade animation. Its take and
 * album buttons are tied to the given camera and storage permission requests through
 * PicDialogBinder.
 */
package com.galvovia.theaifittingroom.data.constant

import android.view.Gravity
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.module.home.closet.CameraPermissionRequest
import com.galvovia.theaifittingroom.module.home.closet.StoragePermissionRequest
import com.rainy.dialog.CommonBindDialog

class PicDialogConfigurator(
    private val takeAction: CameraPermissionRequest,
    private val albumAction: StoragePermissionRequest
) : (CommonBindDialog) -> Unit {
    /**
     * layoutId sets the layout, so it has to match the DialogPicBinding that the binder receives.
     */
    override fun invoke(dialog: CommonBindDialog) {
        dialog.layoutId = R.layout.dialog_pic
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setAnimStyle(R.style.anim_hz_fade)
        dialog.setWidthRatio(1f)
        // PicDialogBinder expects () -> Unit, so both request types must be callable with no
        // arguments and return Unit.
        dialog.binder = PicDialogBinder(takeAction, albumAction)
    }
}
