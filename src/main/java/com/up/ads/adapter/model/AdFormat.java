/*
 * Names the four ad formats an AdConfig is built for.
 */
package com.up.ads.adapter.model;

public enum AdFormat {
    BANNER, RECTANGLE, INTERSTITIAL, REWARDVIDEO
}
