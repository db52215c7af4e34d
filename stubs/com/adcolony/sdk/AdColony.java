// Stand-in for the AdColony SDK entry point (stubs/): answers a fixed version.
package com.adcolony.sdk;

public class AdColony {

    public static String getSDKVersion() {
        return "1.0.0";
    }
}
