package com.bytedance.sdk.pai.proguard.settings;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.pai.PAISdk;
import com.bytedance.sdk.pai.utils.InnerManager;

import java.net.NetworkInterface;
import java.net.SocketException;

/** Device ids and network codes, each one the host's privacy controller refuses answered "". */
public final class IdUtils {
    private IdUtils() {
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) InnerManager.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The IMEI, where the host allows phone state and the system gives it to this app. */
    public static String getImei() {
        if (!PAISdk.getPrivacyController().isCanUsePhoneState()) {
            return "";
        }
        try {
            // getImei exists from API 26; older releases only offer getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony().getImei() : telephony().getDeviceId();
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            // Since Android 10 only privileged apps may read it
            return "";
        }
    }

    /** The BSSID of the Wi-Fi network, where the host allows the MAC and both states are allowed. */
    public static String getWifiMac(boolean canUseWifiState, boolean canUseLocationState) {
        // All three must allow it; any refusal returns "" without touching the Wi-Fi service.
        if (!canUseWifiState || !canUseLocationState || !PAISdk.getPrivacyController().isCanUseMac()) {
            return "";
        }
        WifiManager wifi = (WifiManager) InnerManager.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Without a connection either the info or the BSSID may be null; both give "".
        String bssid = info != null ? info.getBSSID() : null;
        return bssid != null ? bssid : "";
    }

    /** The Wi-Fi interface's hardware address, where the host allows the MAC and Wi-Fi state. */
    public static String getMacAddress(boolean canUseWifiState) {
        if (!canUseWifiState || !PAISdk.getPrivacyController().isCanUseMac()) {
            return "";
        }
        try {
            // A device with no interface named wlan0, or one with no hardware address, gives "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan != null ? wlan.getHardwareAddress() : null;
            if (address == null) {
                return "";
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                // Colon-joined lower-case pairs; %02x prints a byte unsigned, so -1 gives "ff" and
                // 10 gives "0a".
                mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /** The mobile network code: the network operator's digits after its 3-digit country code. */
    public static String getMNC() {
        String operator = telephony().getNetworkOperator();
        // An operator string "12345" gives "45"; null or three characters or fewer give "".
        return operator != null && operator.length() > 3 ? operator.substring(3) : "";
    }

    /** When the system image was built, in milliseconds since the epoch. */
    public static String getCompilingTime() {
        return String.valueOf(Build.TIME);
    }
}
