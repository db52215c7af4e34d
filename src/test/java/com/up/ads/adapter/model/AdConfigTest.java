/*
 * Checks how AdConfig builds its placement key from format, network and the network's own id
 * field, and that configs compare equal by that key. The config helper sets only format and
 * network, so each test fills in just the fields that key reads.
 */
package com.up.ads.adapter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AdConfigTest {

    private static AdConfig config(AdFormat format, String network) {
        AdConfig config = new AdConfig(format);
        config.network = network;
        return config;
    }

    @Test
    public void interstitialKeysUseEachNetworksOwnId() {
        AdConfig chartboost = config(AdFormat.INTERSTITIAL, "chartboost");
        chartboost.chartboostSlot = "main";
        assertEquals("chartboost_main", chartboost.getPlacementKey());
        AdConfig nend = config(AdFormat.INTERSTITIAL, "nend");
        nend.nendSlotId = 5;
        assertEquals("nend_5", nend.getPlacementKey());
        // An "admob_r" network maps to a fixed key with no id field set at all, and an amazon
        // banner's key is the bare network name.
        assertEquals("admob_reward_video", config(AdFormat.INTERSTITIAL, "admob_r").getPlacementKey());
        assertEquals("amazon", config(AdFormat.BANNER, "amazon").getPlacementKey());
    }

    @Test
    public void ironSourceFillsAnEmptyUnitWithZero() {
        AdConfig interstitial = config(AdFormat.INTERSTITIAL, "ironsource");
        // With no adUnitId set, the key ends in "0" and adUnitId then holds "0" too.
        assertEquals("ironsource_i_0", interstitial.getPlacementKey());
        assertEquals("0", interstitial.adUnitId);
        // The "_r" network suffix gives "r" even for an interstitial, as a REWARDVIDEO format
        // does.
        assertEquals("ironsource_r_0", config(AdFormat.INTERSTITIAL, "ironsource_r").getPlacementKey());
        AdConfig video = config(AdFormat.REWARDVIDEO, "ironsource");
        video.adUnitId = "9";
        assertEquals("ironsource_r_9", video.getPlacementKey());
    }

    @Test
    public void configsAreEqualByKey() {
        AdConfig a = config(AdFormat.REWARDVIDEO, "gdt");
        a.adUnitId = "1";
        a.appId = "x";
        AdConfig b = config(AdFormat.REWARDVIDEO, "gdt");
        b.adUnitId = "1";
        b.appId = "y";
        // appId differs yet the configs are equal; changing adUnitId changes the key and breaks
        // equality.
        assertEquals(a, b);
        b.adUnitId = "2";
        assertNotEquals(a, b);
    }
}
