// Stand-in for the Pangle (Bytedance) SDK's ad manager (stubs/): answers a fixed version.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {

    public String getSDKVersion() {
        return "1.0.0";
    }
}
