package com.bytedance.sdk.pai.model;

/**
 * The "features" part of the SDK settings: the degrade flag (1 = on) and the WebSocket interval.
 */
public class FeaturesCfg {
    /**
     * The flag is 0 unless set, so degrade is off by default and 1 turns it on.
     */
    private int didDegrade;
    /**
     * The interval defaults to 60 when the settings omit it.
     */
    private int wsIntervalTime = 60;

    public int getDidDegrade() {
        return didDegrade;
    }

    public void setDidDegrade(int didDegrade) {
        this.didDegrade = didDegrade;
    }

    public int getWsIntervalTime() {
        return wsIntervalTime;
    }

    public void setWsIntervalTime(int wsIntervalTime) {
        this.wsIntervalTime = wsIntervalTime;
    }
}
