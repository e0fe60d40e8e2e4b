package com.bytedance.sdk.pai.interfaces

import com.bytedance.sdk.pai.model.PAIUnlockModel

/** The end of an unlock flow: confirmed (with the unlock to send) or declined. */
interface UnlockCallback {
    /**
     * The unlockModel goes with confirm true and may be null on a decline.
     */
    fun onConfirm(confirm: Boolean, unlockModel: PAIUnlockModel?)
}
