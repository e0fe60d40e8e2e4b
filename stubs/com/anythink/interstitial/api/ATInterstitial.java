/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): an interstitial
 * ad. It draws nothing: a load reports, on the main thread, loaded (or, when ATStandIn.failLoads
 * is set, a load error), and showing a loaded ad reports it shown, then closed.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class ATInterstitial {

    private final String mPlacementId;
    private ATInterstitialListener mListener;
    private boolean mReady;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        ATStandIn.post(() -> {
            if (ATStandIn.failLoads) {
                mListener.onInterstitialAdLoadFail(ATStandIn.loadError(mPlacementId));
            } else {
                mReady = true;
                mListener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        // A show before the load finishes is dropped silently; this stub lacks the SDK's
        // isAdReady().
        if (!mReady) return;
        mReady = false;
        ATAdInfo info = new ATAdInfo(mPlacementId);
        ATStandIn.post(() -> {
            mListener.onInterstitialAdShow(info);
            mListener.onInterstitialAdClose(info);
        });
    }
}
