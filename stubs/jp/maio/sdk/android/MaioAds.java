// Stand-in for the maio SDK entry point (stubs/): answers a fixed version.
package jp.maio.sdk.android;

public class MaioAds {

    public static String getSdkVersion() {
        return "1.0.0";
    }
}
