/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): the native ad
 * loader. A request reports, on the main thread, a loaded ad or (when ATStandIn.failLoads is set)
 * a load error.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATStandIn;

public class ATNative {

    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private NativeAd mNativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void makeAdRequest() {
        ATStandIn.post(() -> {
            if (ATStandIn.failLoads) {
                mListener.onNativeAdLoadFail(ATStandIn.loadError(mPlacementId));
            } else {
                mNativeAd = new NativeAd(mPlacementId);
                mListener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad, handed out once, as the SDK takes it out of its cache. */
    public NativeAd getNativeAd() {
        NativeAd ad = mNativeAd;
        mNativeAd = null;
        return ad;
    }
}
