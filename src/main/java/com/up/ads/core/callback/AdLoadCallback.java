package com.up.ads.core.callback;

/**
 * Load results of one adapter, each named by the placement key of the adapter's config.
 */
public interface AdLoadCallback {
    void onAdLoaded(String key);

    void onAdLoadFailed(String key, String message);

    /**
     * UPRewardVideoAd only logs a price; it never changes the load answer.
     */
    void onPriceReceived(String key, double price, String priceInfo, String extra);
}
