/*
 * Settings object for AppLogApi.init: app id and channel are fixed at construction, while the
 * public flags start with the defaults shown and stay mutable.
 */
package app.tracker;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashSet;

import util.HashUtils;

public final class SdkConfig {

    public final String appId;

    public final String channel;

    public boolean autoTrackEnabled = true;

    public int mode = 0;

    public boolean internalFlag = false;

    public boolean encryptEnabled = true;

    public boolean launchEventEnabled = true;

    public boolean hardwareIdEnabled = true;

    public boolean jsonEscapeEnabled = true;

    public boolean webPageInfoEnabled = false;

    public boolean subProcessForwardEnabled = true;

    public boolean retryEnabled = true;

    public boolean delayFirstSubProcessReport = false;

    public boolean mergeProcessEvents = true;

    public boolean webViewJsEventEnabled = true;

    public String customIds;

    public final HashSet storageSettings;

    public ProfileListener profileListener;

    public SdkConfig(@NonNull String appId, @NonNull String channel) {
        this.storageSettings = new HashSet<>(4);
        this.appId = appId;
        this.channel = channel;
    }

    /** Database file name derived from the hashed app id. */
    public final String getDatabaseName() {
        // TextUtils.isEmpty(null) returns true, so the first branch is always taken and the name
        // is the hash of appId followed by a fixed suffix.
        return TextUtils.isEmpty(null) ? HashUtils.Digest.hash(appId) + "@bd_tea_agent.db" : null;
    }
}
