/*
 * Stand-in for the Kuaishou ad SDK's splash monitor info (com.kwad, not served by any registry
 * here): only the status that VoiceSynthesisCodeCallback.createMonitorInfo sets.
 */
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitorInfo {
    public int status;

    public SplashMonitorInfo setStatus(int status) {
        this.status = status;
        return this;
    }
}
