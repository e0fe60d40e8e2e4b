/*
 * Validates the name and ID number typed into the check dialog and, if they pass, launches the
 * verification request. Each check shows a toast on the dialog and returns at the first failure,
 * so an empty name is reported before an empty ID.
 */
package com.welsalia.idcardcheck

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.idcardcheck.databinding.DialogIdCardUserCheckBinding
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toast.DialogToast

class UserCheckSubmitListener(
    private val binding: DialogIdCardUserCheckBinding,
    private val bindDialog: CommonBindDialog,
    private val coroutineScope: CoroutineScope,
    private val fragmentActivity: FragmentActivity,
    private val dialog: Dialog?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val name = binding.dialogName.text.toString()
        val id = binding.dialogNum.text.toString()
        if (name.isEmpty()) {
            DialogToast.show(bindDialog, "请输入姓名")
            return
        }
        if (id.isEmpty()) {
            DialogToast.show(bindDialog, "请输入身份证号")
            return
        }
        // 18-digit (last may be X) or 15-digit ID number
        val idRegex18 = "^\\d{17}[\\dX]$".toRegex()
        val idRegex15 = "^\\d{15}$".toRegex()
        if (!id.matches(idRegex18) && !id.matches(idRegex15)) {
            DialogToast.show(bindDialog, "请输入正确的身份证号")
            return
        }
        // Each click builds a new handler and passes it to requestIdCardCheck inside the launched
        // coroutine, so onClick returns without waiting.
        val verifyResultHandler = VerifyResultHandler(bindDialog, fragmentActivity, coroutineScope, dialog)
        coroutineScope.launch {
            requestIdCardCheck(name, id, verifyResultHandler)
        }
    }
}
