/*
 * Loads and shows reward-video adapters under Robolectric, checking the ordered events that a
 * shared Recorder collects as both listener and load callback. Each test gets a fresh Activity and
 * SDK init. The load helper gives the adapter a REWARDVIDEO config with placeholder ids in every
 * network field, so one helper serves each adapter.
 */
package com.up.ads.adapter.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.heliumsdk.HeliumSdk;
import com.up.ads.Recorder;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.model.AdConfig;
import com.up.ads.adapter.model.AdFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdaptersTest {

    private Activity activity;
    private final Recorder recorder = new Recorder();

    @Before
    public void initSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UPAdsSdk.init(activity, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneDomestic);
    }

    private void load(BaseRewardVideoAdapter adapter, String network) {
        AdConfig config = new AdConfig(AdFormat.REWARDVIDEO);
        config.network = network;
        config.appId = "app";
        config.adUnitId = "unit";
        config.appSignature = "signature";
        config.chartboostSlot = "slot";
        adapter.setAdConfig(config);
        adapter.setListener(recorder);
        adapter.load(recorder);
    }

    @Test
    public void gdtLoadsShowsAndRewards() {
        GdtRewardVideoAdapter adapter = GdtRewardVideoAdapter.getInstance(activity);
        load(adapter, "gdt");
        // Runs tasks posted to the main looper, so callbacks posted there arrive before readiness
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(adapter.isReady());
        adapter.show();
        assertFalse(adapter.isReady());
        // The loaded key "gdt_unit" joins network and adUnitId; show reports opened, rewarded and
        // closed, in that order.
        assertEquals(Arrays.asList("loaded gdt_unit", "opened", "rewarded", "closed"), recorder.events);
    }

    @Test
    public void heliumStartsOnceAndAnswersASecondLoadFromTheCache() {
        HeliumRewardVideoAdapter adapter = HeliumRewardVideoAdapter.getInstance(activity);
        load(adapter, "chartboost_n");
        assertTrue(HeliumRewardVideoAdapter.isHeliumInitialized);
        // Only one price event appears below, so this second load is answered from the cached ad
        // without a new bid.
        adapter.load(recorder);
        adapter.show();

        // The key joins network and chartboostSlot; 1.5 is the winning bid price.
        assertEquals(Arrays.asList("price chartboost_n_slot 1.5", "loaded chartboost_n_slot", "loaded chartboost_n_slot",
                "opened", "rewarded", "closed"), recorder.events);
        // No privacy consent is stored: the user is subject to GDPR, without consent.
        assertTrue(HeliumSdk.subjectToGDPR);
        assertFalse(HeliumSdk.userHasGivenConsent);
    }
}
