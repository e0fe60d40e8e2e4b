/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): the view a native
 * ad is rendered into; nothing is drawn in it.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
