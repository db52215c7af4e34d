// Stand-in for the Chartboost Helium SDK's interstitial ad (stubs/): plain and always filling, with a winning bid before each cache.
package com.chartboost.heliumsdk.ad;

import java.util.HashMap;

public class HeliumInterstitialAd {

    private final String placementName;
    private final HeliumInterstitialAdListener listener;
    private boolean ready;

    public HeliumInterstitialAd(String placementName, HeliumInterstitialAdListener listener) {
        this.placementName = placementName;
        this.listener = listener;
    }

    public void load() {
        HashMap<String, String> bidInfo = new HashMap<String, String>();
        bidInfo.put("price", "1.5");
        listener.didReceiveWinningBid(placementName, bidInfo);
        ready = true;
        listener.didCache(placementName, null);
    }

    public boolean readyToShow() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.didShow(placementName, null);
        listener.didClose(placementName, null);
    }
}
