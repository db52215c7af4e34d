// Stand-in for the Amazon ads SDK's ad type (stubs/): a marker the listener callbacks receive.
package com.amazon.device.ads;

public interface Ad {
}
