package com.up.ads.core.callback;

/**
 * Display events of one adapter's ad.
 */
public interface AdShowListener {
    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdShowFailed(String message);

    /**
     * In UPRewardVideoAd, a close with no reward before it counts as not rewarded.
     */
    void onAdRewarded();
}
