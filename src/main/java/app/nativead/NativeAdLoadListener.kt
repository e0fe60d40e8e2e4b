/*
 * Handles the result of a native ad load by logging it, forwarding it to the optional caller
 * listener and reporting it to the global TopOn callback when one is set. On success, it takes the
 * ad from the shared ATNative reference, renders and prepares it in the given view, attaches an
 * event listener and records the ad in the holder.
 */
package app.nativead

import android.view.View
import android.view.ViewGroup
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import kotlin.jvm.internal.Ref
import logging.AdLogger
import topon.TopOnConfig

internal class NativeAdLoadListener(
    private val listener: ATNativeNetworkListener?,
    private val nativeRef: Ref.ObjectRef<ATNative>,
    private val adView: ATNativeAdView,
    private val container: View?,
    private val holder: NativeAdHolder
) :
    ATNativeNetworkListener {
    override fun onNativeAdLoadFail(error: AdError?) {
        AdLogger.logger.log("onNativeAdLoadFail, error: ${error?.fullErrorInfo}")
        listener?.onNativeAdLoadFail(error)
        TopOnConfig.callback?.let {
            it.onAdLoadFailed(TopOnGlobalCallBack.AdType.NATIVE, error)
        }
    }

    override fun onNativeAdLoaded() {
        AdLogger.logger.log("onNativeAdLoaded")
        listener?.onNativeAdLoaded()
        // The ad is read from the reference only when the callback runs; if nothing is stored
        // there, the global callback gets null info and the method returns without rendering.
        val ad = nativeRef.element?.nativeAd
        TopOnConfig.callback?.let {
            it.onAdLoaded(TopOnGlobalCallBack.AdType.NATIVE, ad?.adInfo)
        }
        if (ad == null) return
        // Express ads render without the container and get a close handler that detaches the view
        // and drops the ad from the holder; other ads render only when a container was supplied.
        if (ad.isNativeExpress) {
            ad.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                    (view?.parent as? ViewGroup)?.removeView(view)
                    holder.ads.remove(ad)
                }
            })
            ad.renderAdContainer(adView, null)
        } else {
            container?.let {
                ad.renderAdContainer(adView, it)
            }
        }
        // Every non-null ad is prepared and recorded, including a non-express ad that was not
        // rendered because the container was null.
        ad.prepare(adView, ATNativePrepareExInfo())
        ad.setNativeEventListener(NativeEventListener(ad)) // 监听广告交互事件
        holder.ads.add(ad)
    }
}
