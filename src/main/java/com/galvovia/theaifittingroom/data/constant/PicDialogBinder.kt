/*
 * Binds the picture dialog's three buttons. Take and album run their actions and then dismiss the
 * dialog, while cancel gets a CancelClickListener built from the dialog.
 */
package com.galvovia.theaifittingroom.data.constant

import android.app.Dialog
import com.galvovia.theaifittingroom.databinding.DialogPicBinding

class PicDialogBinder(
    private val takeAction: () -> Unit,
    private val albumAction: () -> Unit
) : (DialogPicBinding, Dialog) -> Unit {
    /**
     * Every listener receives the dialog so it can close it after a click.
     */
    override fun invoke(binding: DialogPicBinding, dialog: Dialog) {
        binding.take.setOnClickListener(TakeClickListener(dialog, takeAction))
        binding.album.setOnClickListener(AlbumClickListener(dialog, albumAction))
        binding.cancel.setOnClickListener(CancelClickListener(dialog))
    }
}
