/*
 * Adapts a ClosetCameraCallback to a plain () -> Unit by forwarding each invoke to it.
 */
package com.galvovia.theaifittingroom.util

import com.galvovia.theaifittingroom.module.home.closet.ClosetCameraCallback

class CameraPermissionGrantedHandler(private val callback: ClosetCameraCallback) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
