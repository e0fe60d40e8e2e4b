/*
 * Shows an error dialog toast about storage permission when invoked. The activity must be a
 * BaseActivity, since it is cast to one.
 */
package com.galvovia.theaifittingroom.util

import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseActivity
import toast.DialogToast

class StoragePermissionDeniedHandler(private val fragmentActivity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        DialogToast.showError(fragmentActivity as BaseActivity, "请确保打开存储空间权限")
    }
}
