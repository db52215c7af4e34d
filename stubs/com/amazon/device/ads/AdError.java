// Stand-in for the Amazon ads SDK's load error (stubs/): never created, since loads always fill.
package com.amazon.device.ads;

public class AdError {

    public int getCode() {
        return 0;
    }

    public String getMessage() {
        return "";
    }
}
