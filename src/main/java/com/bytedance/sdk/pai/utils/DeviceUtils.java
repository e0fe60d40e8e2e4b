package com.bytedance.sdk.pai.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.bytedance.sdk.pai.IPAIPrivacyController;
import com.bytedance.sdk.pai.PAISdk;

/** Facts about the device, as far as the host's privacy controller allows them. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The device's Android id; where the host refuses it, the id the host gives ("" for none). */
    public static String getAndroidId() {
        IPAIPrivacyController controller = PAISdk.getPrivacyController();
        // When refused, the system id is never read; the host's own id is returned instead.
        String id = controller.isCanUseAndroidId()
                ? Settings.Secure.getString(InnerManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID)
                : controller.getAndroidId();
        // Null from either source becomes "".
        return id != null ? id : "";
    }

    /** The OAID that OaidHelper stored, or "" where the host refuses it. */
    public static String getOaid() {
        return PAISdk.getPrivacyController().isCanUseOAID() ? OaidUtils.getOaid() : "";
    }

    public static String getVendor() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The active network's ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE, ...), -1 without one. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs ACCESS_NETWORK_STATE. Null means no active network, and -1 cannot clash with
        // TYPE_MOBILE, which is 0.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null ? info.getType() : -1;
    }
}
