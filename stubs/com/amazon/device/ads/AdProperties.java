// Stand-in for the Amazon ads SDK's loaded-ad properties (stubs/): empty, nothing reads it.
package com.amazon.device.ads;

public class AdProperties {
}
