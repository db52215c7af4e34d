// Stand-in for the ironSource SDK's utilities (stubs/): answers a fixed version.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {

    public static String getSDKVersion() {
        return "1.0.0";
    }
}
