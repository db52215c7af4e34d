// Stand-in for the Pangle (Bytedance) SDK entry point (stubs/): hands out an ad manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
