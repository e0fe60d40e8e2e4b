package com.welsalia.idcardcheck

import android.app.Dialog
import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.idcardcheck.databinding.DialogIdCardTipBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Configures the tip shown once the ID check has passed: its confirm button closes it and then
 * runs [onConfirm]. [coroutineScope] is the scope of the check that led here.
 */
class IdCardTipDialogBinder(
    private val coroutineScope: CoroutineScope,
    private val onConfirm: () -> Unit
) : (CommonBindDialog) -> Unit {
    override fun invoke(dialog: CommonBindDialog) {
        with(dialog) {
            layoutId = R.layout.dialog_id_card_tip
            setWidthRatio(0.8f)
            setGravity(Gravity.CENTER)
            binder = { binding: DialogIdCardTipBinding, shown: Dialog? ->
                binding.tipConfirm.setOnClickListener {
                    // shown can be null, and then a click only runs onConfirm. The dismiss comes
                    // first, so the tip is already closing when onConfirm runs.
                    shown?.dismiss()
                    onConfirm()
                }
            }
        }
    }
}
