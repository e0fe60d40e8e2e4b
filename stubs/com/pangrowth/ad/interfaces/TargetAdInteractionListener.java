/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): told when an
 * ad is shown and when one of its views is clicked.
 */
package com.pangrowth.ad.interfaces;

import android.view.View;

public interface TargetAdInteractionListener {
    void onAdClicked(View view);

    void onAdShow();
}
