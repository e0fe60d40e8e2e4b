package com.galvovia.theaifittingroom.util

import androidx.fragment.app.FragmentActivity
import com.welsalia.permission.PermissionRequester

/**
 * 封装权限申请辅助方法，简化 PermissionRequester.request 调用
 */
object PermissionHelper {

    /**
     * 请求权限，denied 与 granted 作为回调交给权限库
     */
    fun requestPermissions(
        fragmentActivity: FragmentActivity,
        permissions: List<String>,
        reqMsg: String,
        failedMsg: String,
        denied: () -> Unit,
        granted: () -> Unit
    ) {
        // PermissionRequester.request fixes the argument order. denied fills the slot before the
        // null and granted the slot after it, so swapping them swaps which outcome runs.
        PermissionRequester.request(
            fragmentActivity,
            permissions,
            reqMsg,
            failedMsg,
            { denied() },
            null,
            { granted() }
        )
    }
}
