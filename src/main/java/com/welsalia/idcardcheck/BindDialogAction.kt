/*
 * Serves as the check dialog's binder: once the view binding exists, it attaches a submit click
 * listener that carries this dialog, the coroutine scope, the activity and the possibly null
 * platform dialog on to validation.
 */
package com.welsalia.idcardcheck

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.welsalia.idcardcheck.databinding.DialogIdCardUserCheckBinding
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.CoroutineScope

class BindDialogAction (
    private val bindDialog: CommonBindDialog,
    private val coroutineScope: CoroutineScope,
    private val fragmentActivity: FragmentActivity
) : (DialogIdCardUserCheckBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogIdCardUserCheckBinding, dialog: Dialog?) {
        binding.submit.setOnClickListener(UserCheckSubmitListener(binding, bindDialog, coroutineScope, fragmentActivity, dialog))
    }
}
