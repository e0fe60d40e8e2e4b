package com.bytedance.sdk.pai.model;

/** Kinds of ads the SDK reports shows of. */
public enum PAIAdType {
    /**
     * This is the kind of the shown ad, reported together with its network from PAIAdn.
     */
    NATIVE,
    INTERSTITIAL,
    REWARD,
    SPLASH
}
