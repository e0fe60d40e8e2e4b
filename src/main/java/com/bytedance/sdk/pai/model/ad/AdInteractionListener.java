package com.bytedance.sdk.pai.model.ad;

import android.view.View;

/** Told when an ad is shown and when one of its views is clicked. */
public interface AdInteractionListener {
    /**
     * The clicked view is passed so one listener can tell several registered views apart.
     */
    void onAdClicked(View view);

    void onAdShow();
}
