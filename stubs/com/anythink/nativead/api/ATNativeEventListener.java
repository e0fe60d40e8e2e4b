/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): the native ad's
 * display events.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * The SDK interface also has click and video callbacks.
 */
public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo);
}
