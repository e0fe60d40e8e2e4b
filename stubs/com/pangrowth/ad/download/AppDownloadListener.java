/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): told how the
 * download of an app ad's app goes.
 */
package com.pangrowth.ad.download;

public interface AppDownloadListener {
    void onDownloadFailed(String msg);

    void onDownloadFinished();

    void onDownloadPaused();

    void onDownloadStart();

    void onIdle();

    void onInstalled();
}
