// Stand-in for the Baidu video ads manager (stubs/): answers a fixed version.
package com.baidu.mobad.video;

import android.content.Context;

public class XAdManager {

    public static XAdManager getInstance(Context context) {
        return new XAdManager();
    }

    public String getVersion() {
        return "1.0.0";
    }
}
