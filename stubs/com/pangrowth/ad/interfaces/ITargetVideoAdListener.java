/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): told how a
 * video ad plays.
 */
package com.pangrowth.ad.interfaces;

public interface ITargetVideoAdListener {
    void onProgressUpdate(long current);

    void onVideoAdComplete();

    void onVideoAdContinuePlay();

    void onVideoAdPaused();

    void onVideoAdStartPlay();

    void onVideoError(int code, String msg, Throwable throwable);

    void onVideoLoad();
}
