/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): told what a
 * query answered, one ad with its log id, or a failure.
 */
package com.pangrowth.ad;

import com.pangrowth.ad.interfaces.ITargetAdModel;

public interface Callback {
    void onFailed();

    void onSuccess(ITargetAdModel model, String logId);
}
