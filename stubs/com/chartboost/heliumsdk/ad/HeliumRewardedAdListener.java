// Stand-in for the Chartboost Helium SDK's rewarded listener (stubs/): the callbacks the adapter overrides.
package com.chartboost.heliumsdk.ad;

import java.util.HashMap;

public interface HeliumRewardedAdListener {

    void didReceiveWinningBid(String placementName, HashMap<String, String> bidInfo);

    void didCache(String placementName, Error error);

    void didShow(String placementName, Error error);

    void didClose(String placementName, Error error);

    void didReceiveReward(String placementName, String reward);
}
