/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): a rewarded video
 * ad. It plays nothing: a load reports, on the main thread, loaded (or, when ATStandIn.failLoads
 * is set, a load error), and showing a loaded ad reports it shown, the reward earned, then closed.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class ATRewardVideoAd {

    private final String mPlacementId;
    private ATRewardVideoListener mListener;
    private boolean mReady;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        ATStandIn.post(() -> {
            if (ATStandIn.failLoads) {
                mListener.onRewardedVideoAdFailed(ATStandIn.loadError(mPlacementId));
            } else {
                mReady = true;
                mListener.onRewardedVideoAdLoaded();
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
            mListener.onRewardedVideoAdPlayStart(info);
            mListener.onReward(info);
            mListener.onRewardedVideoAdClosed(info);
        });
    }
}
