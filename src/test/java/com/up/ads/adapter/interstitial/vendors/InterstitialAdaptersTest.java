/*
 * Loads and shows each vendor interstitial adapter against one Robolectric activity, with a
 * Recorder as both load callback and show listener, and compares the recorded events in order. The
 * config helper fills every field any vendor reads, so each test changes only the network name or
 * the one field it examines.
 */
package com.up.ads.adapter.interstitial.vendors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.heliumsdk.HeliumSdk;
import com.up.ads.Recorder;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.BaseAdapter;
import com.up.ads.adapter.model.AdConfig;
import com.up.ads.adapter.model.AdFormat;
import com.up.ads.core.config.AdsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdaptersTest {

    private Activity activity;
    private final Recorder recorder = new Recorder();

    @Before
    public void initSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init also reloads AdsConfig from the assets file, which replaces its instance when the
        // file is read, so a setting one test changes does not carry into the next.
        UPAdsSdk.init(activity, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneForeign);
    }

    private static AdConfig config(String network) {
        AdConfig config = new AdConfig(AdFormat.INTERSTITIAL);
        config.network = network;
        config.appId = "app";
        config.appKey = "key";
        config.appSignature = "signature";
        config.chartboostSlot = "slot";
        config.adUnitId = "unit";
        // Nend's key is built from this number, as the expected "loaded nend_7" shows; 0 counts as
        // missing.
        config.nendSlotId = 7;
        return config;
    }

    private void load(BaseAdapter adapter, String network) {
        adapter.setConfig(config(network));
        adapter.setListener(recorder);
        // The same Recorder takes load and show events, so one list gives their relative order.
        adapter.load(recorder);
    }

    private void loadAndShow(BaseAdapter adapter, String network) {
        load(adapter, network);
        assertTrue(adapter.isReady());
        adapter.show();
    }

    @Test
    public void amazonLoadsAndShows() {
        loadAndShow(AmazonInterstitialAdapter.create(activity), "amazon");
        assertEquals(Arrays.asList("loaded amazon", "closed"), recorder.events);
    }

    @Test
    public void heliumReportsTheBidThenLoadsAndShows() {
        loadAndShow(HeliumInterstitialAdapter.create(activity), "chartboost_n");
        // Helium reports its bid first; its key joins the network and the slot, "chartboost_n" and
        // "slot".
        assertEquals(Arrays.asList("price chartboost_n_slot 1.5", "loaded chartboost_n_slot", "opened", "closed"), recorder.events);
        // No privacy consent is stored: the user is subject to GDPR, without consent.
        assertTrue(HeliumSdk.subjectToGDPR);
        assertFalse(HeliumSdk.userHasGivenConsent);
    }

    @Test
    public void nendLoadsAndShows() {
        loadAndShow(NendInterstitialAdapter.create(activity), "nend");
        assertEquals(Arrays.asList("loaded nend_7", "opened", "closed"), recorder.events);
    }

    @Test
    public void mintegralLoadsInTheBackgroundAndShows() throws InterruptedException {
        MintegralInterstitialAdapter adapter = MintegralInterstitialAdapter.create(activity);
        load(adapter, "mintegral");
        shadowOf(Looper.getMainLooper()).idle();
        // The load finishes on a background thread; this waits up to 500 × 10 ms, five seconds,
        // for its first event.
        for (int i = 0; i < 500 && recorder.events.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(adapter.isReady());
        adapter.show();
        assertEquals(Arrays.asList("loaded mintegral_unit", "opened", "closed"), recorder.events);
    }

    @Test
    public void aConfigMissingAFieldMakesNoRequest() {
        NendInterstitialAdapter adapter = NendInterstitialAdapter.create(activity);
        AdConfig config = config("nend");
        config.nendSlotId = 0;
        adapter.setConfig(config);
        adapter.load(recorder);

        assertFalse(adapter.isReady());
        // Neither loaded nor failed is reported: a config without a slot id ends the load with no
        // callback.
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void heliumNeedsNewBiddingAndAnActivity() {
        // With an application context rather than an activity, create returns null.
        assertNull(HeliumInterstitialAdapter.create(activity.getApplicationContext()));
        // Even with an activity, create returns null while new bidding is off; the next test's
        // init reloads the setting.
        AdsConfig.getInstance().newBiddingOpen = false;
        assertNull(HeliumInterstitialAdapter.create(activity));
    }
}
