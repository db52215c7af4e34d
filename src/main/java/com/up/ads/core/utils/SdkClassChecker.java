package com.up.ads.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Looks up SDK classes at run time and moves adapter work between the main thread and a
 * background one.
 */
public class SdkClassChecker {

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void postToMainThread(Runnable runnable) {
        // Always runs later on the main thread, never inline, even when called from it.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        // Starts a new thread on every call.
        new Thread(runnable).start();
    }
}
