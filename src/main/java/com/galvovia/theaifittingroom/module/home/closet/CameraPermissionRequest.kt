/*
 * Wraps the camera permission request as a no-argument function so it can be handed over as a
 * callback. When invoked it asks for CAMERA on the closet page's activity. A denial goes to
 * CameraPermissionDeniedHandler. A grant goes to CameraPermissionGrantedHandler, which holds a
 * ClosetCameraCallback that opens TakeFragment.
 */
package com.galvovia.theaifittingroom.module.home.closet

import android.Manifest
import com.galvovia.theaifittingroom.util.CameraPermissionDeniedHandler
import com.galvovia.theaifittingroom.util.CameraPermissionGrantedHandler
import com.galvovia.theaifittingroom.util.PermissionHelper

class CameraPermissionRequest(private val closetFragment: ClosetFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached, so invoke only while it is.
        val activity = closetFragment.requireActivity()
        val cameraCallback = ClosetCameraCallback(closetFragment)
        PermissionHelper.requestPermissions(
            fragmentActivity = activity,
            permissions = arrayListOf(Manifest.permission.CAMERA),
            reqMsg = "相机权限说明：获相机限用于让用户取景",
            failedMsg = "未获得权限无法使用上述功能",
            denied = CameraPermissionDeniedHandler(activity),
            granted = CameraPermissionGrantedHandler(cameraCallback),
        )
    }
}
