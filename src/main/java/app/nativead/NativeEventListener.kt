/*
 * Hooked onto a native ad's view, it turns each impression into one line in the ad log.
 */
package app.nativead

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.NativeAd
import logging.AdLogger

/** Logs the display events of one native [ad]. */
internal class NativeEventListener(private val ad: NativeAd) : ATNativeEventListener {
    override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        // The event's info is logged when present; the ad's own info stands in when the event
        // carries null.
        AdLogger.logger.log("onAdImpressed, adInfo: ${adInfo ?: ad.adInfo}")
    }
}
