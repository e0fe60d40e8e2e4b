/*
 * Obtains the device OAID and hands it to OaidUtils off the calling thread. loadOaid asks
 * DeviceIdManager for the id, and a non-empty id from the callback passes through uploadOaid to
 * postOaidTask, which queues an OaidUploadTask on the TTExecutor default pool; its run passes the
 * id to OaidUtils.handleOaid. Empty ids are dropped at each step, and any Throwable from the
 * request or the callback is swallowed.
 */
package com.bytedance.sdk.pai.proguard.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.djx.utils.thread.TTExecutor;
import com.bytedance.sdk.djx.utils.thread.TTRunnable;
import com.bytedance.sdk.pai.utils.DeviceIdManager;
import com.bytedance.sdk.pai.utils.OaidUtils;

import oaid.OaidListener;

public class OaidHelper {

    public static void uploadOaid(String oaid) {
        postOaidTask(oaid);
    }

    private static void postOaidTask(String oaid) {
        if (TextUtils.isEmpty(oaid))
            return;

        TTExecutor.get().executeDefaultTask(new OaidUploadTask(oaid));
    }

    public static void loadOaid() {
        try {
            DeviceIdManager.getInstance().requestOaid(new OaidListener() {
                @Override
                public void onOaidLoaded(@NonNull OaidListener.Oaid ids) {
                    try {
                        if (!TextUtils.isEmpty(ids.id)) {
                            uploadOaid(ids.id);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    public static class OaidUploadTask extends TTRunnable {
        String oaid;

        public OaidUploadTask(String oaid) {
            this.oaid = oaid;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(oaid)){
                OaidUtils.handleOaid(oaid);
            }
        }
    }

}
