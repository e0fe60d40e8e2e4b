/*
 * Stateless binder that hooks the hint dialog's know button to a KnowClickListener built from the
 * dialog.
 */
package com.galvovia.theaifittingroom.data.constant

import android.app.Dialog
import com.galvovia.theaifittingroom.databinding.DialogHintBinding

object HintDialogBinder : (DialogHintBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogHintBinding, dialog: Dialog) {
        binding.know.setOnClickListener(KnowClickListener(dialog))
    }
}
