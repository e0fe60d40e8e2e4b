/*
 * On invoke, opens a media picker limited to one image. The chosen image's path reaches select
 * through ImagePickCallback.
 */
package com.galvovia.theaifittingroom.util

import androidx.fragment.app.FragmentActivity
import imageloader.PickerImageLoader
import picker.MediaPicker
import picker.MediaPickerRequest
import pickerconfig.PickerConfig

class StoragePermissionGrantedHandler(
    private val fragmentActivity: FragmentActivity,
    private val select: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val picker = MediaPicker(fragmentActivity)
        val request = MediaPickerRequest(picker)
        val config = request.config
        // 单选，不显示拍照入口
        config.maxSelectCount = 1
        config.showCamera = false
        // The image engine lives on the static PickerConfig, so it is set before start and applies
        // to every picker.
        PickerConfig.imageEngine = PickerImageLoader.Holder.instance
        request.start(ImagePickCallback(fragmentActivity, select))
    }
}
