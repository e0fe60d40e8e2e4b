package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.widget.Toast
import com.welsalia.common.UpdateConfigHolder

/**
 * The end of a pay started on the VIP page: unpaid shows why; paid asks the server for the user
 * and closes the page with RESULT_OK once it is a VIP.
 */
class PayResultCallback(private val fragment: AhzyVipFragment<*, *>) : (Boolean, String?) -> Unit {

    override fun invoke(paid: Boolean, message: String?) {
        // Cleared before any return, so it is reset whatever the outcome and even when the page is
        // gone.
        UpdateConfigHolder.instance.payPending = false
        if (!fragment.isAdded) {
            return
        }
        if (!paid) {
            Toast.makeText(fragment.requireContext(), message ?: "未支付", Toast.LENGTH_SHORT).show()
            return
        }
        // A paid answer alone does not close the page; only a VIP state read back from the server
        // does. The page is checked again because that answer arrives later.
        fragment.viewModel.checkVip { vip ->
            if (vip && fragment.isAdded) {
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.closePage()
            }
        }
    }
}
