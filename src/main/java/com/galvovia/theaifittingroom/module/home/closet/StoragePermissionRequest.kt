/*
 * Requests WRITE_EXTERNAL_STORAGE for the closet page when invoked as a no-argument function. A
 * denial goes to StoragePermissionDeniedHandler. A grant goes to StoragePermissionGrantedHandler,
 * which gets the activity and a SaveNameCallback that turns a path string into a SaveFragment
 * launch.
 */
package com.galvovia.theaifittingroom.module.home.closet

import android.Manifest
import com.galvovia.theaifittingroom.util.PermissionHelper
import com.galvovia.theaifittingroom.util.StoragePermissionDeniedHandler
import com.galvovia.theaifittingroom.util.StoragePermissionGrantedHandler

class StoragePermissionRequest(private val closetFragment: ClosetFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached, so invoke only while it is attached.
        val activity = closetFragment.requireActivity()
        PermissionHelper.requestPermissions(
            fragmentActivity = activity,
            permissions = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            reqMsg = "写入外部存储说明：需要访问您的照片，从相册中选择图片，您如果拒绝开启，将无法使用上述功能",
            failedMsg = "需要存储空间权限才能使用该功能",
            denied = StoragePermissionDeniedHandler(activity),
            granted = StoragePermissionGrantedHandler(
                activity,
                SaveNameCallback(closetFragment)
            )
        )
    }
}
