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
     * E sets the layout, so it has to match the DialogPicBinding that the binder D receives.
     */
    override fun invoke(dialog: CommonBindDialog) {
        dialog.E = R.layout.dialog_pic
        dialog.i(Gravity.BOTTOM)
        dialog.k(R.style.anim_hz_fade)
        dialog.j(1f)
        dialog.D = PicDialogBinder(takeAction, albumAction)
    }
}
