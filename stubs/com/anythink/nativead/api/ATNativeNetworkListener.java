/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): the native ad's
 * load outcome.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
