/*
 * Connects the Helium rewarded ad, which takes part in bidding, to the base reward video adapter
 * as one shared instance bound to an Activity. load returns at once if new bidding is off or the
 * config is incomplete, answers at once if an ad is already ready, and otherwise starts the SDK
 * and then loads. After start, privacy settings are passed to the SDK before the first load. The
 * rewarded ad listener passes the winning bid price and the cache result to the load callback, and
 * show, close and reward to listener.
 */
package com.up.ads.adapter.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.HeliumRewardedAd;
import com.chartboost.heliumsdk.ad.HeliumRewardedAdListener;
import com.up.ads.UPAdsSdk;
import com.up.ads.core.config.AdsConfig;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.adapter.model.AdNetwork;
import com.up.ads.tool.AccessPrivacyInfoManager;
import com.up.ads.tool.LogHelper;
import com.up.ads.tool.utils.StringUtils;

import java.util.HashMap;

public class HeliumRewardVideoAdapter extends BaseRewardVideoAdapter {

    /**
     * Each load overwrites this. The start callback and the ad listener read whatever is stored
     * when they fire, so only the latest caller is told.
     */
    private AdLoadCallback loadCallback;
    // 单例
    private static HeliumRewardVideoAdapter instance;
    private Activity activity;
    private HeliumRewardedAd rewardedAd;
    /**
     * True from the start call until didInitialize runs. It is an instance field, so it resets
     * when destroy drops the instance.
     */
    private boolean isHeliumStarting;

    /**
     * Static, so it stays true for the process even after destroy; a new instance then skips start
     * and loads directly.
     */
    public static boolean isHeliumInitialized;

    /**
     * Returns null when new bidding is off or the context is not an Activity, so callers must
     * handle null. Only the first Activity passed in is kept, because later calls return the
     * existing instance until destroy drops it.
     */
    public static HeliumRewardVideoAdapter getInstance(Context context) {
        AdsConfig config = AdsConfig.getInstance();
        if (!config.newBiddingOpen) {
            return null;
        }

        if (! (context instanceof Activity)) {
            return null;
        }

        if (instance == null) {
            // The second null check inside the lock keeps two threads from each creating an
            // instance.
            synchronized (HeliumRewardVideoAdapter.class) {
                if (instance == null) {
                    instance = new HeliumRewardVideoAdapter(context);
                }
            }
        }
        return instance;
    }

    private HeliumRewardVideoAdapter(Context context) {
        this.activity = (Activity) context;
    }

    @Override
    public String getType() {
        return AdNetwork.CHARTBOOST_N.getName();
    }

    @Override
    public void load(AdLoadCallback callback) {
        AdsConfig config = AdsConfig.getInstance();
        if (!config.newBiddingOpen) {
            // 新的bidding未开启
            LogHelper.cpLogW("HeliumRewardVideoAdapter not new_bidding_open, skip load");
            return;
        }
        if (adConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(adConfig.appId) ||
                TextUtils.isEmpty(adConfig.appSignature) ||
                TextUtils.isEmpty(adConfig.chartboostSlot)) {
            LogHelper.w("HeliumRewardVideoAdapter 配置有错，请检查配置参数");
            return;
        }
        loadCallback = callback;

        // A ready ad left from an earlier load is reported at once through markReadyFromCache, and
        // no new load is made.
        if (isHeliumInitialized && isReady()) {
            super.markReadyFromCache();
            if (callback != null) {
                callback.onAdLoaded(adConfig.getPlacementKey());
            }
            return;
        }
        // The SDK is started only once per process. Loading waits for didInitialize, so no ad is
        // created before start has finished; a load that arrives meanwhile is answered by that start.
        if (!isHeliumInitialized) {
            if (isHeliumStarting) {
                return;
            }
            isHeliumStarting = true;
            HeliumSdk.start(activity, adConfig.appId, adConfig.appSignature, new HeliumSdk.HeliumSdkListener() {
                @Override
                public void didInitialize(Error error) {
                    isHeliumStarting = false;
                    if (error != null) {
                        LogHelper.d("Video init failed callback from " + getType());
                        if (loadCallback != null) {
                            loadCallback.onAdLoadFailed(adConfig.getPlacementKey(), "HeliumRewardVideoAdapter init failed, throwable: " + error.getMessage());
                        }
                        // On failure the flag stays false and isHeliumStarting has been cleared,
                        // so the next load tries start again.
                        isHeliumInitialized = false;
                    } else {
                        LogHelper.d("Video inited callback from " + getType() + " didInitialize");
                        boolean isChild = UPAdsSdk.isChild();
                        // COPPA is set only when the user is a child and coppaEnabled is on;
                        // otherwise it is set to false explicitly.
                        if (isChild && AdsConfig.getInstance().coppaEnabled) {
                            HeliumSdk.setSubjectToCoppa(true);
                        } else {
                            HeliumSdk.setSubjectToCoppa(false);
                        }
                        // GDPR: the user is always subject to it; consent follows the privacy-accepted value.
                        HeliumSdk.setSubjectToGDPR(true);
                        HeliumSdk.setUserHasGivenConsent(AccessPrivacyInfoManager.isPrivacyInfoAccepted(activity));

                        isHeliumInitialized = true;
                        loadAd();
                    }
                }
            });
        } else {
            loadAd();
        }
    }

    /**
     * Passes create, start and resume lifecycle calls for the stored activity to the SDK, then
     * creates a fresh rewarded ad for chartboostSlot. Each load replaces the previous ad object.
     */
    private void loadAd() {
        super.markLoadStarted();
        HeliumSdk.onCreate(activity);
        HeliumSdk.onStart(activity);
        HeliumSdk.onResume(activity);
        rewardedAd = new HeliumRewardedAd(adConfig.chartboostSlot, rewardedAdListener);
        rewardedAd.load();
    }

    @Override
    public boolean isReady() {
        // Readiness comes from the SDK's readyToShow on the most recently created ad.
        return rewardedAd != null && rewardedAd.readyToShow();
    }

    @Override
    public void show() {
        if (isReady()) {
            // The same lifecycle calls as in loadAd run again before showing, and markShowStarted
            // is recorded before the show call.
            HeliumSdk.onCreate(activity);
            HeliumSdk.onStart(activity);
            HeliumSdk.onResume(activity);
            markShowStarted();
            rewardedAd.show();
        }
    }

    @Override
    public void destroy() {
        // Drops the instance, and with it the Activity; a later getInstance keeps the new one.
        instance = null;
    }

    @Override
    public void restoreForPreload() {

    }

    @Override
    public void recycleForPreload() {

    }

    HeliumRewardedAdListener rewardedAdListener = new HeliumRewardedAdListener() {

        @Override
        public void didReceiveWinningBid(String adId, HashMap<String, String> extras) {
            LogHelper.i("HeliumRewardVideoAdapter didReceiveWinningBid of " + adId);
            // Every extras entry is logged, then the whole map is sent as JSON along with the
            // parsed price.
            for (String key : extras.keySet()) {
                String value = extras.get(key);
                LogHelper.i("key is " + key + " and value is " + value);
            }

            String extraStr = StringUtils.convertMapToJson(extras);
            // price stays -1 when "price" is missing or not numeric, since parseDouble throws then
            // and the throwable is ignored. For example, "0.85" gives 0.85.
            double price = -1;
            try {
                price = Double.parseDouble(extras.get("price"));
            } catch (Throwable throwable) {
            }
            if (loadCallback != null) {
                loadCallback.onPriceReceived(adConfig.getPlacementKey(), price, "", extraStr);
            }
        }

        @Override
        public void didCache(String adName, Error error) {
            // A cache error becomes a load failure with the SDK's message; otherwise the placement
            // is reported as loaded.
            if (error != null) {
                LogHelper.d("Video load failed callback from " + getType());
                if (loadCallback != null) {
                    loadCallback.onAdLoadFailed(adConfig.getPlacementKey(), "HeliumRewardVideoAdapter failed with message: " + error.getMessage());
                }
            } else {
                LogHelper.d("Video loaded callback from " + getType());
                if (loadCallback != null) {
                    loadCallback.onAdLoaded(adConfig.getPlacementKey());
                }
            }
        }

        @Override
        public void didShow(String adName, Error error) {
            if (error != null) {
                LogHelper.w("HeliumRewardVideoAdapter failed to show with message: " + error.getMessage());
                if (listener != null) {
                    listener.onAdShowFailed("Helium Video callback with " + error.getMessage());
                }
            } else {
                LogHelper.d("Video opened callback from " + getType());
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        }

        @Override
        public void didClose(String adName, Error error) {
            LogHelper.d("Video closed callback from " + getType());
            // An error on close is only logged; onAdClosed runs either way.
            if (error != null) {
                LogHelper.d("Video closed callback from " + getType() +" with error: "+ error.getMessage());
            }
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void didReceiveReward(String adName, String reward) {
            LogHelper.d("Video rewarded callback from " + getType());
            if (listener != null) {
                listener.onAdRewarded();
            }
        }
    };
}
