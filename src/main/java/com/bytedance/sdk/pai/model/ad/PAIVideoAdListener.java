/*
 * Receives callbacks about a video ad: loading, start, pause and resume, progress in the current
 * position, completion, or an error with code, message and cause.
 */
package com.bytedance.sdk.pai.model.ad;

/** Told how a video ad plays. */
public interface PAIVideoAdListener {
    void onProgressUpdate(long current);

    void onVideoAdComplete();

    void onVideoAdContinuePlay();

    void onVideoAdPaused();

    void onVideoAdStartPlay();

    void onVideoError(int code, String msg, Throwable throwable);

    void onVideoLoad();
}
