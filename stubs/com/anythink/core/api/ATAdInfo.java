/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): the facts about
 * a shown ad; this one carries only its placement id.
 */
package com.anythink.core.api;

public class ATAdInfo {

    private final String mPlacementId;

    public ATAdInfo(String placementId) {
        mPlacementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + mPlacementId + "}";
    }
}
