/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): one ad that a
 * query answered, with the views it draws in and the facts it discloses about an offered app.
 */
package com.pangrowth.ad.interfaces;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pangrowth.ad.download.AppDownloadListener;

import java.util.List;

public interface ITargetAdModel {

    interface AdView {
        List<ImageView> getImageViews();

        View getVideoView();

        ImageView getCoverImageView();
    }

    class AppInfo {
        public String appName;
        public String appVersion;
        public String developersName;
        public String permissions;
        public String privacyPolicyUrl;
        public String descUrl;
    }

    AdView getAdView();

    String getAppName();

    String getButtonText();

    AppInfo getAppInfo();

    int getCreativeType();

    String getDescription();

    String getIcon();

    int getImageMode();

    int getInteractionType();

    String getPhoneNum();

    int getPrice();

    String getRequestId();

    String getSource();

    String getTitle();

    void registerViewForInteraction(ViewGroup container, List<View> clickableViews, TargetAdInteractionListener listener);

    void setAutoPlay(boolean autoPlay);

    void setDownloadListener(AppDownloadListener listener);

    void setMute(boolean mute);

    void setVideoAdListener(ITargetVideoAdListener listener);
}
