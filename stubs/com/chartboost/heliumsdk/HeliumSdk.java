// Stand-in for the Chartboost Helium SDK entry point (stubs/): start always succeeds; the GDPR flags and the Activity of the
// latest onResume are kept.
package com.chartboost.heliumsdk;

import android.app.Activity;
import android.content.Context;

public class HeliumSdk {

    public static boolean subjectToGDPR;
    public static boolean userHasGivenConsent;
    public static Activity activity;

    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }

    public static void start(Context context, String appId, String appSignature, HeliumSdkListener listener) {
        listener.didInitialize(null);
    }

    public static void setSubjectToCoppa(boolean isSubject) {
    }

    public static void setSubjectToGDPR(boolean isSubject) {
        subjectToGDPR = isSubject;
    }

    public static void setUserHasGivenConsent(boolean hasGivenConsent) {
        userHasGivenConsent = hasGivenConsent;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
        HeliumSdk.activity = activity;
    }

    public static String getVersion() {
        return "1.0.0";
    }
}
