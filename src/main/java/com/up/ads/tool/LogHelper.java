package com.up.ads.tool;

import android.util.Log;

import com.up.ads.UPAdsSdk;

/**
 * The SDK's log; debug and info lines are written only while the SDK's log switch is on.
 */
public class LogHelper {
    private static final String TAG = "UPAds";
    // Warnings for the app's developer, under a tag of their own.
    private static final String CP_TAG = "UPAds-CP";

    public static void d(String message) {
        // Reads the switch on every call, so setDebuggable takes effect at once, even before init.
        if (UPAdsSdk.isLogOpened()) {
            Log.d(TAG, message);
        }
    }

    public static void i(String message) {
        if (UPAdsSdk.isLogOpened()) {
            Log.i(TAG, message);
        }
    }

    public static void w(String message) {
        // Warnings ignore the log switch and are always written.
        Log.w(TAG, message);
    }

    public static void cpLogW(String message) {
        Log.w(CP_TAG, message);
    }
}
