/*
 * Adapts the Chartboost Helium bidding SDK to the interstitial adapter contract, and exists only
 * when new bidding is enabled and an Activity is supplied. load validates appId, appSignature and
 * chartboostSlot. It then takes one of three paths: report an already cached ad, start the SDK and
 * load after initialization, or load directly. Initialization state lives in a static flag on
 * HeliumRewardVideoAdapter, so it is shared with the reward-video adapter. heliumListener turns
 * winning-bid, cache, show and close events into AdLoadCallback and listener calls.
 */
package com.up.ads.adapter.interstitial.vendors;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAd;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAdListener;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.rewardvideo.HeliumRewardVideoAdapter;
import com.up.ads.adapter.model.AdNetwork;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.core.config.AdsConfig;
import com.up.ads.tool.AccessPrivacyInfoManager;
import com.up.ads.tool.LogHelper;
import com.up.ads.tool.utils.StringUtils;

import java.util.HashMap;

public class HeliumInterstitialAdapter extends BaseInterstitialAdapter {

    private Activity activity;
    private HeliumInterstitialAd interstitialAd;
    /**
     * Overwritten by each load. Both the SDK start callback and heliumListener read it when they
     * fire, so the latest caller receives the result.
     */
    private AdLoadCallback callback;
    /**
     * Instance field, so it only collapses repeated loads on this adapter while its own start is
     * pending.
     */
    private boolean isHeliumStarting;

    public static HeliumInterstitialAdapter create(Context context) {
        // Returns null when new bidding is off or the context is not an Activity, so callers must
        // handle a missing adapter.
        return AdsConfig.getInstance().newBiddingOpen && (context instanceof Activity) ? new HeliumInterstitialAdapter(context) : null;
    }

    private HeliumInterstitialAdapter(Context context) {
        activity = (Activity) context;
    }

    @Override
    public String getType() {
        return AdNetwork.CHARTBOOST_N.getName();
    }

    @Override
    public void load(AdLoadCallback loadCallback) {
        // The bidding switch is read again on every load, not only at creation.
        if (!AdsConfig.getInstance().newBiddingOpen) {
            LogHelper.cpLogW("HeliumInterstitialAdapter not new_bidding_open, skip load");
            return;
        }
        if (config == null) return;
        if (TextUtils.isEmpty(config.appId)
                || TextUtils.isEmpty(config.appSignature)
                || TextUtils.isEmpty(config.chartboostSlot)) {
            LogHelper.w("HeliumInterstitialAdapter 配置有错，请检查配置参数");
            return;
        }

        callback = loadCallback;
        // If the SDK is initialized and an ad is already cached, success is reported at once and
        // no new request is made.
        if (HeliumRewardVideoAdapter.isHeliumInitialized && isReady()) {
            if (loadCallback != null) {
                loadCallback.onAdLoaded(config.getPlacementKey());
            }
        } else if (!HeliumRewardVideoAdapter.isHeliumInitialized) {
            // A load that arrives while this adapter's start runs is answered by that start.
            if (isHeliumStarting) return;
            isHeliumStarting = true;
            HeliumSdk.start(activity, config.appId, config.appSignature, new HeliumSdk.HeliumSdkListener() {
                @Override
                public void didInitialize(Error error) {
                    // Cleared before the result is handled, so a failed start lets the next load
                    // try to start again.
                    isHeliumStarting = false;
                    if (error != null) {
                        LogHelper.d("Interstitial init failed callback from " + getType());
                        AdLoadCallback callback = HeliumInterstitialAdapter.this.callback;
                        if (callback != null) {
                            callback.onAdLoadFailed(config.getPlacementKey(), "HeliumInterstitialAdapter init failed, throwable: " + error.getMessage());
                        }
                        HeliumRewardVideoAdapter.isHeliumInitialized = false;
                    } else {
                        LogHelper.d("Interstitial inited callback from " + getType() + " didInitialize");
                        // COPPA is applied only when the app marks the user as a child and
                        // coppaEnabled is set in AdsConfig. Otherwise it is explicitly switched
                        // off.
                        if (UPAdsSdk.isChild() && AdsConfig.getInstance().coppaEnabled) {
                            HeliumSdk.setSubjectToCoppa(true);
                        } else {
                            HeliumSdk.setSubjectToCoppa(false);
                        }

                        boolean gdprAccepted = AccessPrivacyInfoManager.isPrivacyInfoAccepted(activity);
                        // The user is always subject to GDPR; consent follows the single
                        // privacy-accepted value.
                        HeliumSdk.setSubjectToGDPR(true);
                        HeliumSdk.setUserHasGivenConsent(gdprAccepted);

                        // Set after the privacy flags are applied. Because the field is static,
                        // later loads from either Helium adapter take the direct loadAd path.
                        HeliumRewardVideoAdapter.isHeliumInitialized = true;

                        //加载广告
                        loadAd();
                    }
                }
            });
        } else {
            // The SDK is initialized but nothing is cached, so a new ad is requested without
            // restarting the SDK.
            loadAd();
        }
    }

    /**
     * Replays the Activity lifecycle calls into the SDK and builds a new HeliumInterstitialAd on
     * every call. isReady then reflects only the latest request.
     */
    private void loadAd() {
        super.logRequest();
        HeliumSdk.onCreate(activity);
        HeliumSdk.onStart(activity);
        HeliumSdk.onResume(activity);
        interstitialAd = new HeliumInterstitialAd(config.chartboostSlot, heliumListener);
        interstitialAd.load();
    }

    @Override
    public boolean isReady() {
        // Readiness comes only from the SDK's own cache state for the current ad object.
        return (interstitialAd != null && interstitialAd.readyToShow());
    }

    @Override
    public void show() {
        if (isReady()) {
            // The same lifecycle calls are replayed before showing, and the inherited beforeShow
            // runs ahead of the SDK's show.
            HeliumSdk.onCreate(activity);
            HeliumSdk.onStart(activity);
            HeliumSdk.onResume(activity);
            beforeShow();
            interstitialAd.show();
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

    }

    /**
     * Created together with the adapter and handed to every HeliumInterstitialAd that loadAd
     * builds.
     */
    HeliumInterstitialAdListener heliumListener = new HeliumInterstitialAdListener() {
        @Override
        public void didReceiveWinningBid(String placement, HashMap<String, String> bidInfo) {
            LogHelper.i("HeliumInterstitialAdapter didReceiveWinningBid of " + placement);
            //输出出价信息
            for (String key : bidInfo.keySet()) {
                LogHelper.i("key is " + key + " and value is " + bidInfo.get(key));
            }

            String extraInfo = StringUtils.convertMapToJson(bidInfo);
            // The price stays -1 when the bid map has no price or the value is not a number. For
            // example, "1.25" gives 1.25, while a missing key makes parseDouble throw, which is
            // swallowed.
            double price = -1;
            try {
                price = Double.parseDouble(bidInfo.get("price"));
            } catch (Throwable ignore) {

            }
            if (callback != null) {
                // The whole bid map, serialized as JSON, is passed along with the parsed price and
                // an empty third argument.
                callback.onPriceReceived(config.getPlacementKey(), price, "", extraInfo);
            }
        }

        @Override
        public void didCache(String placement, Error error) {
            // A non-null error means the ad did not cache, and it is reported as a load failure to
            // the latest stored callback.
            if (error != null) {
                LogHelper.d("Interstitial load failed callback from " + getType());
                AdLoadCallback callback = HeliumInterstitialAdapter.this.callback;
                if (callback != null) {
                    callback.onAdLoadFailed(config.getPlacementKey(), "HeliumInterstitialAdapter failed with message: " + error.getMessage());
                }
            } else {
                LogHelper.d("Interstitial loaded callback from " + getType());
                AdLoadCallback callback = HeliumInterstitialAdapter.this.callback;
                if (callback != null) {
                    callback.onAdLoaded(config.getPlacementKey());
                }
            }
        }

        @Override
        public void didShow(String placement, Error error) {
            if (error != null) {
                LogHelper.w("HeliumInterstitialAdapter failed to show with message: " + error.getMessage());
                if (listener != null) {
                    listener.onAdShowFailed("Helium Interstitial callback with " + error.getMessage());
                }
            } else {
                LogHelper.d("Interstitial opened callback from " + getType());
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        }

        @Override
        public void didClose(String placement, Error error) {
            LogHelper.d("Interstitial closed callback from " + getType());
            // Close is forwarded to the listener even when the SDK reports an error; the error is
            // only logged.
            if (error != null) {
                LogHelper.d("Interstitial closed callback from " + getType() + " with error: " + error.getMessage());
            }
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    };
}
