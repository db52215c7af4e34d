// Stand-in for the Unity Ads SDK entry point (stubs/): answers a fixed version.
package com.unity3d.ads;

public class UnityAds {

    public static String getVersion() {
        return "1.0.0";
    }
}
