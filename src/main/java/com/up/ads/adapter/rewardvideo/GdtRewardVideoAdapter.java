/*
 * Connects the GDT RewardVideoAD to the base reward video adapter. load checks appId and adUnitId,
 * then creates a new ad on the main thread and starts loading it. The SDK listener reports caching
 * and errors to the stored load callback, and show, click, reward and close to the base class
 * listener. The videoCached flag is set when the video is cached and cleared on a new load or a
 * show; together with the ad's own shown flag and expiry, it decides isReady.
 */
package com.up.ads.adapter.rewardvideo;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.mediation.SdkChecker;
import com.up.ads.constants.AdapterKeys;
import com.up.ads.core.utils.SdkClassChecker;
import com.up.ads.tool.LogHelper;

public class GdtRewardVideoAdapter extends BaseRewardVideoAdapter {
    private Context context;
    private RewardVideoAD rewardVideoAd;
    private boolean videoCached = false;

    private AdLoadCallback loadCallback;

    /**
     * Each call builds a separate adapter, so the ad, flag and callback state belong to that
     * object alone.
     */
    public static GdtRewardVideoAdapter getInstance(Context context) {
        return new GdtRewardVideoAdapter(context);
    }
    private GdtRewardVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public String getType() {
        return AdapterKeys.GDT;
    }

    @Override
    public void load(AdLoadCallback callback) {

        // With no adConfig, or with a missing appId or adUnitId, the method returns without
        // calling callback, so the caller hears neither success nor failure.
        if (adConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(adConfig.appId) || TextUtils.isEmpty(adConfig.adUnitId)) {
            LogHelper.w("GdtRewardVideoAdapter 配置有错，请检查配置参数");
            return;
        }

        loadCallback = callback;

        // Creation and loadAD run on the main thread. Anything thrown there is caught and reported
        // as a load failure with the throwable's message.
        SdkClassChecker.postToMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    rewardVideoAd = new RewardVideoAD(context, adConfig.appId, adConfig.adUnitId, adListener);
                    // Reset so a cached flag from a previous ad cannot make the new one look ready
                    // before onVideoCached arrives.
                    videoCached = false;
                    GdtRewardVideoAdapter.super.markLoadStarted();
                    rewardVideoAd.loadAD();
                } catch (Throwable throwable) {
                    if (loadCallback != null) {
                        loadCallback.onAdLoadFailed(adConfig.getPlacementKey(), "GdtRewardVideoAdapter failed with throwable: " + throwable.getMessage());
                    }
                }
            }
        });

    }

    RewardVideoADListener adListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
        }

        @Override
        public void onVideoCached() {
            LogHelper.d("Video loaded callback from " + getType());
            videoCached = true;
            // Pairs with the markLoadStarted call made in load before loadAD.
            GdtRewardVideoAdapter.super.markLoadFinished();
            if (loadCallback != null) {
                loadCallback.onAdLoaded(adConfig.getPlacementKey());
            }
        }

        @Override
        public void onADShow() {
            LogHelper.d("Video opened callback from " + getType());
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward() {
            LogHelper.d("Video rewarded callback from " + getType());
            if (listener != null) {
                listener.onAdRewarded();
            }
        }

        @Override
        public void onADClick() {
            LogHelper.d("Video clicked callback from " + getType());
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onADClose() {
            LogHelper.d("Video closed callback from " + getType());
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onError(AdError adError) {
            LogHelper.d("Video failed callback from " + getType());
            if (loadCallback != null) {
                loadCallback.onAdLoadFailed(adConfig.getPlacementKey(), "GdtRewardVideoAdapter failed with code: " + adError.getErrorMsg());
            }
        }
    };

    @Override
    public boolean isReady() {
        // Ready only when an ad exists, has not been shown, the Tencent SDK check passes, its
        // video is cached, and more than one second remains before its expiry timestamp. Example:
        // with an expiry of 50000 and elapsedRealtime at 49500, the check 49500 < 49000 fails.
        return rewardVideoAd != null && !rewardVideoAd.hasShown() && SdkChecker.isTencentAvailable() && videoCached && SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - 1000L;
    }

    @Override
    public void show() {
        if (isReady()) {
            rewardVideoAd.showAD();
            // Cleared after showing, so the same ad is not reported ready again.
            videoCached = false;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void restoreForPreload() {

    }

    @Override
    public void recycleForPreload() {

    }
}
