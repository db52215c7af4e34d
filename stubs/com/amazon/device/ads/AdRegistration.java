// Stand-in for the Amazon ads SDK's registration entry point (stubs/): the app key is ignored.
package com.amazon.device.ads;

public class AdRegistration {

    public static void setAppKey(String appKey) {
    }

    public static String getVersion() {
        return "1.0.0";
    }
}
