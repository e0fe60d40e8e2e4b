/*
 * Describes what an ad implementation offers the host. The getters describe the ad's text, icon,
 * price and type codes. The setters and registerViewForInteraction connect the ad to the host's
 * views, activity and listeners for downloads, video playback and interaction.
 */
package com.bytedance.sdk.pai.model.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/** One ad that a request answered: what it shows, and the calls that show and play it. */
public interface PAIAd {
    PAIAdView getAdView();

    String getAppName();

    String getButtonText();

    PAIComplianceInfo getComplianceInfo();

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

    /**
     * Both view arguments are marked non-null, and the listener receives this ad's show and click
     * events.
     */
    void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickableViews, AdInteractionListener adListener);

    void setActivityForDownloadApp(@NonNull Activity activity);

    void setAutoPlay(boolean autoPlay);

    void setDownloadListener(PAIAppDownloadListener listener);

    void setMute(boolean isMute);

    void setVideoAdListener(PAIVideoAdListener listener);
}
