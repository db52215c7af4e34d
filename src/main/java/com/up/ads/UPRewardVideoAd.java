/*
 * Fans one load out to an adapter per configured network, answers the app's callback once, and
 * shows whichever adapter in list order is ready first. The adapters are built on the first load
 * after UPAdsSdk.init, from AdsConfig's reward video list. Each adapter reports to the one show
 * listener, which turns its events into the app's listener calls. The rewarded flag is cleared by
 * show and set by the reward event, so a close with no reward first sends a don't-reward call.
 */
package com.up.ads;

import android.content.Context;

import com.up.ads.adapter.model.AdConfig;
import com.up.ads.adapter.model.AdNetwork;
import com.up.ads.adapter.rewardvideo.BaseRewardVideoAdapter;
import com.up.ads.adapter.rewardvideo.GdtRewardVideoAdapter;
import com.up.ads.adapter.rewardvideo.HeliumRewardVideoAdapter;
import com.up.ads.constants.AdapterKeys;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.core.callback.AdShowListener;
import com.up.ads.core.config.AdsConfig;
import com.up.ads.tool.LogHelper;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's reward video: one instance, kept until destroy, over an adapter for each network in
 * the reward video settings.
 */
public class UPRewardVideoAd {

    private static UPRewardVideoAd instance;

    private final Context context;
    /**
     * Filled once, on the first load that finds the SDK inited; later loads reuse these adapters,
     * and only after destroy does a new instance build a new list.
     */
    private final List<BaseRewardVideoAdapter> adapters = new ArrayList<>();
    private UPRewardVideoAdListener videoAdListener;
    // Whether the ad on screen has rewarded the user since its show.
    private boolean rewarded;

    /**
     * The first context passed in is kept; the adapters are built against it.
     */
    public static UPRewardVideoAd getInstance(Context context) {
        if (instance == null) {
            instance = new UPRewardVideoAd(context);
        }
        return instance;
    }

    private UPRewardVideoAd(Context context) {
        this.context = context;
    }

    public void setUpVideoAdListener(UPRewardVideoAdListener listener) {
        videoAdListener = listener;
    }

    /**
     * Loads every adapter; the callback hears once: success from the first adapter that loads,
     * failure when every adapter has failed. Before UPAdsSdk.init, or with no adapter to load, it
     * fails at once.
     */
    public void load(final UPRewardVideoLoadCallback callback) {
        // A load before UPAdsSdk.init builds nothing and falls into the failure below; the list
        // stays empty, so the first load after init builds it.
        if (UPAdsSdk.getContext() != null && adapters.isEmpty()) {
            createAdapters();
        }
        // Also reached when the SDK is inited but no config's network is gdt or chartboost_n.
        if (adapters.isEmpty()) {
            LogHelper.w("UPRewardVideoAd has no reward video to load, is the sdk inited?");
            callback.onLoadFailed();
            return;
        }
        AdLoadCallback loadCallback = new AdLoadCallback() {
            // Each load gets a fresh callback, so answered and failures count only this round.
            // With three adapters, two failures then a success give one success; three failures
            // give one failure, on the third.
            private boolean answered;
            private int failures;

            @Override
            public void onAdLoaded(String key) {
                LogHelper.d("UPRewardVideoAd loaded " + key);
                if (!answered) {
                    answered = true;
                    callback.onLoadSuccessed();
                }
            }

            @Override
            public void onAdLoadFailed(String key, String message) {
                LogHelper.w("UPRewardVideoAd failed to load " + key + ": " + message);
                // Once answered, later failures are ignored, so a success followed by failures
                // still leaves the app with the single success.
                if (!answered && ++failures == adapters.size()) {
                    answered = true;
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onPriceReceived(String key, double price, String priceInfo, String extra) {
                LogHelper.i("UPRewardVideoAd price of " + key + ": " + price + " " + extra);
            }
        };
        for (BaseRewardVideoAdapter adapter : adapters) {
            adapter.load(loadCallback);
        }
    }

    private void createAdapters() {
        // Configs of any other network are skipped without a log; the settings list's order
        // becomes the order in which isReady and show scan the adapters.
        for (AdConfig config : AdsConfig.getInstance().rewardVideoConfigs) {
            BaseRewardVideoAdapter adapter = null;
            if (AdapterKeys.GDT.equals(config.network)) {
                // The adapter gets the context this object was first built with, not the SDK's
                // application context.
                adapter = GdtRewardVideoAdapter.getInstance(context);
            } else if (AdNetwork.CHARTBOOST_N.getName().equals(config.network)) {
                adapter = HeliumRewardVideoAdapter.getInstance(context);
            }
            if (adapter != null) {
                // Config and listener are set before the adapter is listed, so no load reaches an
                // adapter without both.
                adapter.setAdConfig(config);
                adapter.setListener(showListener);
                adapters.add(adapter);
            }
        }
    }

    public boolean isReady() {
        for (BaseRewardVideoAdapter adapter : adapters) {
            if (adapter.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the first ready adapter in list order; with none ready nothing happens and no listener
     * call is made.
     */
    public void show(String placement) {
        for (BaseRewardVideoAdapter adapter : adapters) {
            if (adapter.isReady()) {
                LogHelper.i("UPRewardVideoAd shows " + adapter.getType() + " at placement " + placement);
                // Cleared per show so a reward from an earlier ad cannot hide this ad's
                // don't-reward call.
                rewarded = false;
                adapter.show();
                return;
            }
        }
    }

    public void destroy() {
        for (BaseRewardVideoAdapter adapter : adapters) {
            adapter.destroy();
        }
        // The next getInstance then builds a new object with a new context and adapter list; this
        // object's own list is left as it is.
        instance = null;
    }

    /**
     * Every adapter reports here, and each event is forwarded to whatever videoAdListener holds at
     * that moment, so the app sets it before any show.
     */
    private final AdShowListener showListener = new AdShowListener() {
        @Override
        public void onAdOpened() {
            videoAdListener.onVideoAdDisplayed();
        }

        @Override
        public void onAdClicked() {
            videoAdListener.onVideoAdClicked();
        }

        @Override
        public void onAdClosed() {
            // Opened, rewarded, closed gives displayed, reward, closed; opened then closed gives
            // displayed, don't-reward "closed before the reward", closed.
            if (!rewarded) {
                videoAdListener.onVideoAdDontReward("closed before the reward");
            }
            videoAdListener.onVideoAdClosed();
        }

        @Override
        public void onAdShowFailed(String message) {
            // A failed show reaches the app only as a don't-reward carrying the adapter's message;
            // no close is sent from here.
            videoAdListener.onVideoAdDontReward(message);
        }

        @Override
        public void onAdRewarded() {
            rewarded = true;
            videoAdListener.onVideoAdReward();
        }
    };
}
