// Stand-in for the Tencent GDT SDK's status class (stubs/): answers a fixed version.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static String getSDKVersion() {
        return "1.0.0";
    }
}
