/*
 * Wraps the Amazon interstitial SDK behind the base interstitial adapter contract. load checks
 * that an app key is configured and registers it. It then creates one InterstitialAd if none
 * exists and requests an ad. That ad's listener sends load success and failure to the most
 * recently stored AdLoadCallback, and sends dismissal to the inherited listener. show acts only
 * when isReady holds, and reports a false return from showAd as a show failure. destroy detaches
 * the listener and drops the ad, so the next load builds a fresh one.
 */
package com.up.ads.adapter.interstitial.vendors;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.model.AdNetwork;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.mediation.SdkChecker;
import com.up.ads.tool.LogHelper;

public class AmazonInterstitialAdapter extends BaseInterstitialAdapter {

    private InterstitialAd interstitialAd;
    /**
     * Replaced on each load. The SDK listener reads this field when it fires, so results from an
     * earlier request go to the latest caller.
     */
    private AdLoadCallback callback;

    public static AmazonInterstitialAdapter create(Context context) {
        return new AmazonInterstitialAdapter(context);
    }

    private AmazonInterstitialAdapter(Context context) {

    }

    @Override
    public String getType() {
        return AdNetwork.AMAZON.getName();
    }

    @Override
    public void load(AdLoadCallback loadCallback) {
        // With no config or an empty appKey the call returns without invoking loadCallback, so the
        // caller gets neither success nor failure.
        if (config == null) return;
        if (TextUtils.isEmpty(config.appKey)) {
            LogHelper.w("AmazonInterstitialAdapter 配置有错，请检查配置参数");
            return;
        }

        callback = loadCallback;
        AdRegistration.setAppKey(config.appKey);

        // Only the first load, or the first after destroy, creates the ad and its listener. Later
        // loads reuse them and just call loadAd again.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(UPAdsSdk.getContext());
            interstitialAd.setListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad, AdProperties adProperties) {
                    LogHelper.d("Interstitial loaded callback from " + getType());
                    AdLoadCallback callback = AmazonInterstitialAdapter.this.callback;
                    if (callback != null) {
                        callback.onAdLoaded(config.getPlacementKey());
                    }
                }

                @Override
                public void onAdFailedToLoad(Ad ad, AdError adError) {
                    LogHelper.d("Interstitial failed callback from " + getType());
                    AdLoadCallback callback = AmazonInterstitialAdapter.this.callback;
                    if (callback != null) {
                        callback.onAdLoadFailed(config.getPlacementKey(), "AmazonInterstitialAdapter failed with code: " + adError.getCode() + " message: " + adError.getMessage());
                    }
                }

                @Override
                public void onAdExpanded(Ad ad) {

                }

                @Override
                public void onAdCollapsed(Ad ad) {

                }

                @Override
                public void onAdDismissed(Ad ad) {
                    LogHelper.d("Interstitial closed callback from " + getType());
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
        }

        super.logRequest();
        interstitialAd.loadAd();
    }

    @Override
    public boolean isReady() {
        // All three conditions must hold. SdkChecker.isAmazonAvailable is consulted after the ad
        // reports itself loaded.
        return (interstitialAd != null && interstitialAd.isReady() && SdkChecker.isAmazonAvailable());
    }

    @Override
    public void show() {
        if (isReady()) {
            // A false showAd result is reported only if a listener is set. On success, this
            // adapter forwards no opened event; the SDK listener above forwards only dismissal.
            if (!interstitialAd.showAd() && listener != null) {
                listener.onAdShowFailed("Amazon Interstitial showAd return false");
            }
        }
    }

    @Override
    public void recycleForPreload() {
    }

    @Override
    public void restoreForPreload() {
    }

    @Override
    public void destroy() {
        // Only the ad and its listener are released; the stored callback field is kept.
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd = null;
        }
    }
}
