/*
 * Network name shared by AdapterKeys; only Mintegral's is kept here.
 */
package com.up.ads.constants;

public class AdNetworkNames {
    public static final String MINTEGRAL_N = "mintegral";
}
