package com.welsalia.topon.module.nativee

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.nativead.NativeAdHolder

/** Releases the holder's native ads when its activity is destroyed. */
class NativeAdDestroyObserver(private val holder: NativeAdHolder) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Every ad is destroyed before the list is cleared, so none is dropped unreleased.
        holder.ads.forEach { it.destory() }
        holder.ads.clear()
        owner.lifecycle.removeObserver(this)
    }
}
