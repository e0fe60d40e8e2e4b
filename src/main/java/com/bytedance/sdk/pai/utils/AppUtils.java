/*
 * Reads the host app's signing certificates from the package manager and returns the MD5 of the
 * first one as lower-case hex.
 */
package com.bytedance.sdk.pai.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Facts about the host app. */
public final class AppUtils {
    private AppUtils() {
    }

    /** MD5 of the host app's signing certificate in lower-case hex; "" when it has none. */
    public static String getApkSign() {
        Context context = InnerManager.getContext();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            // MD5 gives 16 bytes, so the result is 32 hex characters; a negative byte such as -1
            // is formatted as "ff".
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
