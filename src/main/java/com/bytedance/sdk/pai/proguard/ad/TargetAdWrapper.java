/*
 * Adapts an ITargetAdModel to the PAIAd interface. Each simple getter reads straight from the
 * wrapped model on every call, while the ad view and compliance info are rebuilt as new PAI
 * objects copied field by field. Listeners go the other way: each PAI listener passed in is
 * wrapped in an anonymous target-side listener that forwards its callbacks to the model. The
 * interaction and download wrappers are created even for a null PAI listener and then drop
 * callbacks, but the video wrapper is created only for a non-null one.
 */
package com.bytedance.sdk.pai.proguard.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.pai.model.ad.AdInteractionListener;
import com.bytedance.sdk.pai.model.ad.PAIAd;
import com.bytedance.sdk.pai.model.ad.PAIAdView;
import com.bytedance.sdk.pai.model.ad.PAIAppDownloadListener;
import com.bytedance.sdk.pai.model.ad.PAIComplianceInfo;
import com.bytedance.sdk.pai.model.ad.PAIVideoAdListener;
import com.pangrowth.ad.download.AppDownloadListener;
import com.pangrowth.ad.interfaces.ITargetAdModel;
import com.pangrowth.ad.interfaces.ITargetVideoAdListener;
import com.pangrowth.ad.interfaces.TargetAdInteractionListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TargetAdWrapper implements PAIAd {
    /**
     * Assigned only in the constructor, and every method reads it, so it must be non-null before
     * any other call.
     */
    private ITargetAdModel targetModel;

    public TargetAdWrapper(ITargetAdModel model) {
        this.targetModel = model;
    }

    /**
     * Wraps even a null listener, so the model always receives a non-null listener; each callback
     * checks adListener when it fires and does nothing when it is null.
     */
    private TargetAdInteractionListener toTargetInteractionListener(AdInteractionListener adListener) {
        return new TargetAdInteractionListener() {
            @Override
            public void onAdClicked(@Nullable View view) {
                if(adListener !=null){
                    adListener.onAdClicked(view);
                }
            }

            @Override
            public void onAdShow() {
                if(adListener !=null){
                    adListener.onAdShow();
                }
            }
        };
    }

    @Override
    public PAIAdView getAdView() {
        // A null model view gives null rather than an empty PAIAdView; otherwise the image views,
        // video view and cover image view are copied into a new PAIAdView on every call.
        if (targetModel.getAdView() == null) {
            return null;
        }
        PAIAdView paiAdView = new PAIAdView();
        paiAdView.setImageViews(targetModel.getAdView().getImageViews());
        paiAdView.setVideoView(targetModel.getAdView().getVideoView());
        paiAdView.setCoverImageView(targetModel.getAdView().getCoverImageView());
        return paiAdView;
    }

    @Override
    public String getAppName() {
        return targetModel.getAppName();
    }


    @Override
    public String getButtonText() {
        return targetModel.getButtonText();
    }

    @Override
    public PAIComplianceInfo getComplianceInfo() {
        // Builds a fresh PAIComplianceInfo on each call by copying six fields from the model's app
        // info, calling getAppInfo once per field.
        PAIComplianceInfo paiComplianceInfo = new PAIComplianceInfo();
        paiComplianceInfo.appName = targetModel.getAppInfo().appName;
        paiComplianceInfo.appVersion = targetModel.getAppInfo().appVersion;
        paiComplianceInfo.developersName = targetModel.getAppInfo().developersName;
        paiComplianceInfo.permissions = targetModel.getAppInfo().permissions;
        paiComplianceInfo.privacyPolicyUrl = targetModel.getAppInfo().privacyPolicyUrl;
        paiComplianceInfo.descUrl = targetModel.getAppInfo().descUrl;
        return paiComplianceInfo;
    }

    @Override
    public int getCreativeType() {
        return targetModel.getCreativeType();
    }

    /**
     * 获取广告描述
     */
    @Override
    public String getDescription() {
        return targetModel.getDescription();
    }

    /**
     * 获取广告 icon 信息
     */
    @Override
    public String getIcon() {
        return targetModel.getIcon();
    }

    @Override
    public int getImageMode() {
        return targetModel.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return targetModel.getInteractionType();
    }

    @Override
    public String getPhoneNum() {
        return targetModel.getPhoneNum();
    }

    @Override
    public int getPrice() {
        return targetModel.getPrice();
    }

    @Override
    public String getRequestId() {
        return targetModel.getRequestId();
    }

    @Override
    public String getSource() {
        return targetModel.getSource();
    }

    @Override
    public String getTitle() {
        return targetModel.getTitle();
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickableViews, AdInteractionListener adListener) {
        // The PAI listener is adapted before registration, so clicks and shows on the model's
        // views reach adListener through the wrapper above.
        targetModel.registerViewForInteraction(container, clickableViews, toTargetInteractionListener(adListener));
    }

    @Override
    public void setActivityForDownloadApp(@NonNull Activity activity) {
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        targetModel.setAutoPlay(autoPlay);
    }

    @Override
    public void setDownloadListener(PAIAppDownloadListener listener) {
        // Unlike setVideoAdListener, a null listener is still wrapped here, so the model gets a
        // non-null listener whose callbacks do nothing.
        targetModel.setDownloadListener(toTargetDownloadListener(listener));
    }

    @Override
    public void setMute(boolean isMute) {
        targetModel.setMute(isMute);
    }

    @Override
    public void setVideoAdListener(PAIVideoAdListener listener) {
        targetModel.setVideoAdListener(listener == null ? null : toTargetVideoListener(listener));
    }

    /**
     * Forwards each of the six download states (start, pause, failure, finish, idle and installed)
     * to the PAI listener, checking for null on every callback.
     */
    private AppDownloadListener toTargetDownloadListener(PAIAppDownloadListener downloadListener){
        return new AppDownloadListener() {
            @Override
            public void onDownloadFailed(@NotNull String msg) {
                if(downloadListener != null){
                    downloadListener.onDownloadFailed(msg);
                }
            }

            @Override
            public void onDownloadFinished() {
                if(downloadListener != null){
                    downloadListener.onDownloadFinished();
                }
            }

            @Override
            public void onDownloadPaused() {
                if(downloadListener != null){
                    downloadListener.onDownloadPaused();
                }
            }

            @Override
            public void onDownloadStart() {
                if(downloadListener != null){
                    downloadListener.onDownloadStart();
                }
            }

            @Override
            public void onIdle() {
                if(downloadListener != null){
                    downloadListener.onIdle();
                }
            }

            @Override
            public void onInstalled() {
                if(downloadListener != null){
                    downloadListener.onInstalled();
                }
            }
        };
    }

    /**
     * Unlike the other adapters, these callbacks do not check for null, so setVideoAdListener
     * hands a null listener on as null.
     */
    private ITargetVideoAdListener toTargetVideoListener(PAIVideoAdListener videoListener){
        // Each of the seven video callbacks forwards its arguments unchanged, including the error
        // code, message and throwable.
        return new ITargetVideoAdListener() {
            @Override
            public void onProgressUpdate(long current) {
                videoListener.onProgressUpdate(current);
            }

            @Override
            public void onVideoAdComplete() {
                videoListener.onVideoAdComplete();
            }

            @Override
            public void onVideoAdContinuePlay() {
                videoListener.onVideoAdContinuePlay();
            }

            @Override
            public void onVideoAdPaused() {
                videoListener.onVideoAdPaused();
            }

            @Override
            public void onVideoAdStartPlay() {
                videoListener.onVideoAdStartPlay();
            }

            @Override
            public void onVideoError(int code, @Nullable String msg, @Nullable Throwable throwable) {
                videoListener.onVideoError(code,msg,throwable);
            }

            @Override
            public void onVideoLoad() {
                videoListener.onVideoLoad();
            }
        };
    }
}
