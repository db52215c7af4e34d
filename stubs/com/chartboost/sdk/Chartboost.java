// Stand-in for the Chartboost SDK entry point (stubs/): answers a fixed version.
package com.chartboost.sdk;

public class Chartboost {

    public static String getSDKVersion() {
        return "1.0.0";
    }
}
