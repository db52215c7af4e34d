// Stand-in for the Chartboost Helium SDK's rewarded ad (stubs/): plain and always filling, with a winning bid before each cache.
package com.chartboost.heliumsdk.ad;

import java.util.HashMap;

public class HeliumRewardedAd {

    private final String placementName;
    private final HeliumRewardedAdListener listener;
    private boolean ready;

    public HeliumRewardedAd(String placementName, HeliumRewardedAdListener listener) {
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
        listener.didReceiveReward(placementName, "1");
        listener.didClose(placementName, null);
    }
}
