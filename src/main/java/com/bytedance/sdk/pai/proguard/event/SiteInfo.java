/*
 * Returns the site id by reading the static PaiCoreConfig.siteId on each call, so later changes to
 * that field are seen.
 */
package com.bytedance.sdk.pai.proguard.event;

import androidx.annotation.NonNull;

public final class SiteInfo {

    @NonNull
    public static String getSiteId() {
        return com.bytedance.sdk.pai.core.PaiCoreConfig.siteId;
    }

}
