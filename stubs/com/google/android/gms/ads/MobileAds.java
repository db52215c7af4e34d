// Stand-in for the Google Mobile Ads SDK entry point (stubs/): answers a fixed version.
package com.google.android.gms.ads;

public class MobileAds {

    public static String getVersionString() {
        return "1.0.0";
    }
}
