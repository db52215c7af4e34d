// Stand-in for the Tencent GDT SDK's ad error (stubs/): never created, since loads always fill.
package com.qq.e.comm.util;

public class AdError {

    public String getErrorMsg() {
        return "";
    }
}
