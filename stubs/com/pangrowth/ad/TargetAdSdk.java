/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): it keeps
 * the config that init gives it and answers each query with one ad built from the request (the
 * slot id as its source, the slot's ad type as its creative type, the query as its title) that
 * draws nothing, is shown once its views are registered and reports their clicks. Before init,
 * or while a test sets failQueries, a query fails.
 */
package com.pangrowth.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pangrowth.ad.download.AppDownloadListener;
import com.pangrowth.ad.interfaces.ITargetAdModel;
import com.pangrowth.ad.interfaces.ITargetVideoAdListener;
import com.pangrowth.ad.interfaces.TargetAdConfig;
import com.pangrowth.ad.interfaces.TargetAdInteractionListener;
import com.pangrowth.ad.model.TargetAdRequest;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TargetAdSdk {

    /** Set only by tests: while true, each query fails. */
    public static volatile boolean failQueries = false;

    private static volatile TargetAdConfig config;
    private static final AtomicInteger queries = new AtomicInteger();

    private TargetAdSdk() {
    }

    public static void init(Context context, TargetAdConfig adConfig) {
        config = adConfig;
    }

    public static void query(TargetAdRequest request, Callback callback) {
        if (config == null || failQueries) {
            callback.onFailed();
            return;
        }
        String logId = "standin-" + queries.incrementAndGet();
        callback.onSuccess(new StandInAd(request, logId), logId);
    }

    private static final class StandInAd implements ITargetAdModel {
        private final TargetAdRequest request;
        private final String logId;

        StandInAd(TargetAdRequest request, String logId) {
            this.request = request;
            this.logId = logId;
        }

        @Override
        public AdView getAdView() {
            return null;
        }

        @Override
        public String getAppName() {
            return "";
        }

        @Override
        public String getButtonText() {
            return "";
        }

        @Override
        public AppInfo getAppInfo() {
            return new AppInfo();
        }

        @Override
        public int getCreativeType() {
            return request.adslot.adtype;
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public String getIcon() {
            return "";
        }

        @Override
        public int getImageMode() {
            return 0;
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public String getPhoneNum() {
            return "";
        }

        @Override
        public int getPrice() {
            return 0;
        }

        @Override
        public String getRequestId() {
            return logId;
        }

        @Override
        public String getSource() {
            return request.adslot.id;
        }

        @Override
        public String getTitle() {
            return request.query;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickableViews,
                TargetAdInteractionListener listener) {
            for (View view : clickableViews) {
                view.setOnClickListener(listener::onAdClicked);
            }
            listener.onAdShow();
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
        }

        @Override
        public void setDownloadListener(AppDownloadListener listener) {
        }

        @Override
        public void setMute(boolean mute) {
        }

        @Override
        public void setVideoAdListener(ITargetVideoAdListener listener) {
        }
    }
}
