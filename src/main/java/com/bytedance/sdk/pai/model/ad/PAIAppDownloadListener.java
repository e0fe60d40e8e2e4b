package com.bytedance.sdk.pai.model.ad;

/** Told how the download of an app ad's app goes. */
public interface PAIAppDownloadListener {
    /**
     * A failure comes as a message only, with no code.
     */
    void onDownloadFailed(String msg);

    void onDownloadFinished();

    void onDownloadPaused();

    void onDownloadStart();

    void onIdle();

    void onInstalled();
}
