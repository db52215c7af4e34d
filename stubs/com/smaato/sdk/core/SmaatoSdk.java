// Stand-in for the Smaato SDK (stubs/): an empty marker so SdkChecker.isTencentAvailable finds a Smaato class.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
