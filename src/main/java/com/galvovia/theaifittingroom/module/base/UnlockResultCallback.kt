/*
 * Handles the result of an unlock attempt: true runs the GrantRewardAction, and any other Boolean
 * shows a DialogToast message on the fragment.
 */
package com.galvovia.theaifittingroom.module.base

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseViewModel
import com.galvovia.theaifittingroom.module.ootd.GrantRewardAction
import com.galvovia.theaifittingroom.module.ootd.OotdFragment
import toast.DialogToast

class UnlockResultCallback(
    private val action: GrantRewardAction,
    fragment: OotdFragment
) : (Any?) -> Unit {
    private val fragment = fragment as MYBaseFragment<ViewBinding, BaseViewModel>

    override fun invoke(result: Any?) {
        // The cast requires a non-null Boolean; null or any other type makes it throw.
        if (result as Boolean) {
            action.invoke()
        } else {
            DialogToast.show(fragment, "看完才能解锁哦~")
        }
    }
}
