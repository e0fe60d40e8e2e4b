/*
 * Holds the native ads shown in one FragmentActivity, exposing the activity and its lifecycle
 * owner, and registers a NativeAdDestroyObserver on that activity's lifecycle when constructed.
 */
package app.nativead

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.nativee.NativeAdDestroyObserver
import com.anythink.nativead.api.NativeAd

class NativeAdHolder(activity: FragmentActivity) {
    val activity: Activity = activity
    val lifecycleOwner: LifecycleOwner = activity
    /**
     * NativeAdLoadListener adds each rendered ad here, and an express ad's close button removes it
     * again.
     */
    val ads = ArrayList<NativeAd>()

    init {
        activity.lifecycle.addObserver(NativeAdDestroyObserver(this))
    }
}
