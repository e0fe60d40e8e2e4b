/*
 * Reacts to the boolean outcome of an ID check. On success it shows a toast, stores a
 * certification flag in preferences, opens a tip dialog and dismisses the entry dialog. On failure
 * it only shows a toast and leaves the dialog open for another try.
 */
package com.welsalia.idcardcheck

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.welsalia.idcardcheck.databinding.DialogIdCardUserCheckBinding
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogBuilder
import kotlinx.coroutines.CoroutineScope
import toast.DialogToast
import preference.PreferenceUtils

class VerifyResultHandler(
    private val bindDialog: CommonBindDialog,
    private val fragmentActivity: FragmentActivity,
    private val coroutineScope: CoroutineScope,
    private val dialog: Dialog?
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            DialogToast.show(bindDialog, "验证成功!")
            PreferenceUtils.putValue(fragmentActivity, "SUCCESSFUL_CERTIFICATION", true).commit()
            DialogBuilder.build(IdCardTipDialogBinder(coroutineScope, NoOpCallback)).show(fragmentActivity)
            // If dialog is null, nothing is dismissed here.
            dialog?.dismiss()
        } else {
            DialogToast.show(bindDialog, "验证失败,请重试!")
        }
    }
}
