package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/** Told about the load of every ad, whatever screen asked for it (see topon.TopOnConfig). */
interface TopOnGlobalCallBack {

    /**
     * The kind of ad a load was for, passed to both callbacks.
     */
    enum class AdType { NATIVE, INTERSTITIAL, REWARD }

    /** An ad of [type] loaded. */
    fun onAdLoaded(type: AdType, adInfo: ATAdInfo?)

    /** An ad of [type] failed to load. */
    fun onAdLoadFailed(type: AdType, error: AdError?)
}
