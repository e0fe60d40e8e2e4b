/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): a loaded native
 * ad. It draws nothing; once prepared it reports, on the main thread, that it was shown and then
 * closed (the close reaches the dislike listener, if one is set). A destroyed ad reports nothing.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class NativeAd {

    private final ATAdInfo mAdInfo;
    private ATNativeEventListener mEventListener;
    private ATNativeDislikeListener mDislikeListener;
    private boolean mDestroyed;

    NativeAd(String placementId) {
        mAdInfo = new ATAdInfo(placementId);
    }

    public ATAdInfo getAdInfo() {
        return mAdInfo;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        mDislikeListener = listener;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Empty here; the SDK draws the ad into the view.
     */
    public void renderAdContainer(ATNativeAdView view, View container) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
        ATStandIn.post(() -> {
            if (mDestroyed) return;
            if (mEventListener != null) mEventListener.onAdImpressed(view, mAdInfo);
            if (mDislikeListener != null) mDislikeListener.onAdCloseButtonClick(view, mAdInfo);
        });
    }

    public void destory() {
        mDestroyed = true;
        mEventListener = null;
        mDislikeListener = null;
    }
}
