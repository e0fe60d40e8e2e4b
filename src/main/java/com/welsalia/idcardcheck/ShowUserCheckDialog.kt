/*
 * Sets up a bind dialog for entering a name and ID number. The dialog is centered, 90% of screen
 * width, and cannot be closed by back or by an outside touch. Its binder wires the submit button.
 */
package com.welsalia.idcardcheck

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.idcardcheck.databinding.DialogIdCardUserCheckBinding
import com.rainy.dialog.CommonBindDialog

class ShowUserCheckDialog(private val fragmentActivity: FragmentActivity, private val viewModel: AhzyViewModel) : (CommonBindDialog) -> Unit{
    override fun invoke(dialog: CommonBindDialog) {
        with(dialog) {
            layoutId = R.layout.dialog_id_card_user_check
            setWidthRatio(0.9f)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setGravity(Gravity.CENTER)
            // viewModelScope cancels the verification coroutine when this view model is cleared.
            binder = BindDialogAction(this, viewModel.viewModelScope, fragmentActivity)
        }
    }
}
