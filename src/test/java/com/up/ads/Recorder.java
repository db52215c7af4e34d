/*
 * Implements both adapter-facing interfaces, so a test can pass one object as load callback and
 * show listener and read every event, in arrival order, from one list. Each event becomes a short
 * string: load results name the key, and price results add the price. Failure and show-failure
 * messages are not recorded.
 */
package com.up.ads;

import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.core.callback.AdShowListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records what an adapter reports, as its caller would hear it.
 */
public class Recorder implements AdLoadCallback, AdShowListener {
    /**
     * Copy-on-write, since a background load can add events while the test thread polls the list.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();

    @Override
    public void onAdLoaded(String key) {
        events.add("loaded " + key);
    }

    @Override
    public void onAdLoadFailed(String key, String message) {
        events.add("failed " + key);
    }

    @Override
    public void onPriceReceived(String key, double price, String priceInfo, String extra) {
        events.add("price " + key + " " + price);
    }

    @Override
    public void onAdOpened() {
        events.add("opened");
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onAdShowFailed(String message) {
        events.add("show failed");
    }

    @Override
    public void onAdRewarded() {
        events.add("rewarded");
    }
}
