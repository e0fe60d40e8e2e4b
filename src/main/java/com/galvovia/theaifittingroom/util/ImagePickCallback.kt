/*
 * Receives picker results and passes the path of the first picked item to callback. If the list is
 * empty or its first item is null, it shows a tip dialog instead.
 */
package com.galvovia.theaifittingroom.util

import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseActivity
import pickercallback.PickResultListener
import pickermedia.PickedMedia
import toast.DialogToast

class ImagePickCallback(val activity: FragmentActivity, val callback: (String) -> Unit) :
    PickResultListener<PickedMedia> {
    override fun onResult(result: ArrayList<PickedMedia>) {
        if (result.isNotEmpty() && result[0] != null) {
            val media = result.get(0)
            // A null path is passed on as an empty string.
            callback.invoke(media.getPath() ?: "")
        } else {
            DialogToast.showTip(activity as BaseActivity, "请选择照片")
        }
    }

    override fun onCancel() {

    }
}
