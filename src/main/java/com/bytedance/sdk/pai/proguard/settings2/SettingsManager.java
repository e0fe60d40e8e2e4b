/*
 * Holds the current SettingCfg and keeps two feature values, the degrade flag and the ws interval,
 * in step with it. The single instance registers itself with SettingsCenter when first created.
 * Each update rebuilds a SettingCfg from the pushed JSON, swaps it in, copies the feature values
 * and reports a BESettingUpdate event.
 */
package com.bytedance.sdk.pai.proguard.settings2;

import com.bytedance.sdk.djx.setting.OnSettingsUpdateListener;
import com.bytedance.sdk.pai.model.FeaturesCfg;
import com.bytedance.sdk.pai.model.SettingCfg;
import com.bytedance.sdk.pai.model.ev.BESettingUpdate;
import com.bytedance.sdk.pai.proguard.settingcenter.SettingsCenter;
import com.bytedance.sdk.pai.utils.JSON;

import org.json.JSONObject;

public class SettingsManager implements OnSettingsUpdateListener {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile SettingsManager instance = null;

    private int didDegrade = 0;

    /**
     * Defaults to 60 until features arrive, and is replaced only when a non-null FeaturesCfg is
     * applied.
     */
    private int wsIntervalTime = 60;
    private SettingCfg settingCfg;
    private SettingsManager() {
        settingCfg = new SettingCfg();
        SettingsCenter.register(this);
    }

    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    public SettingCfg getSettingCfg() {
        return settingCfg;
    }

    public int getDidDegrade() {
        return didDegrade;
    }

    public int getWsIntervalTime() {
        return wsIntervalTime;
    }

    /**
     * 配置更新时回调
     */
    @Override
    public void onSettingsUpdate(boolean appUpdate, JSONObject json) {
        final SettingCfg settingCfg = new SettingCfg();
        // Features are parsed from the nested "features" object, while retry settings are parsed
        // from the whole JSON.
        settingCfg.setFeaturesCfg(SettingsParser.INSTANCE.parseFeatures(JSON.getJsonObject(json, "features")));
        settingCfg.setRetryCfg(SettingsParser.INSTANCE.parseRetry(json));
        this.setSettingCfg(settingCfg);
        //下发事件上报
        BESettingUpdate.build().send();
    }

    public void setSettingCfg(SettingCfg settingCfg) {
        this.settingCfg = settingCfg;
        applyFeatures(settingCfg.getFeaturesCfg());
    }

    private void applyFeatures(FeaturesCfg featuresCfg) {
        // A null FeaturesCfg leaves didDegrade and wsIntervalTime at their previous values, even
        // though settingCfg has already been replaced.
        if (featuresCfg == null) {
            return;
        }
        didDegrade = featuresCfg.getDidDegrade();
        wsIntervalTime = featuresCfg.getWsIntervalTime();
    }

}
