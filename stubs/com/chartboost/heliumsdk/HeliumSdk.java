// Stand-in for the Chartboost Helium SDK entry point (stubs/): start always succeeds, privacy flags and lifecycle calls are ignored.
package com.chartboost.heliumsdk;

import android.app.Activity;
import android.content.Context;

public class HeliumSdk {

    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }

    public static void start(Context context, String appId, String appSignature, HeliumSdkListener listener) {
        listener.didInitialize(null);
    }

    public static void setSubjectToCoppa(boolean isSubject) {
    }

    public static void setSubjectToGDPR(boolean isSubject) {
    }

    public static void setUserHasGivenConsent(boolean hasGivenConsent) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static String getVersion() {
        return "1.0.0";
    }
}
