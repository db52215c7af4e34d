/*
 * Adapts the Mintegral interstitial video SDK to the interstitial adapter contract, and is created
 * only for an Activity context. load validates appId, appKey and adUnitId, then works on the main
 * thread. If the handler already holds a ready ad, success is reported at once. Otherwise the work
 * moves to a background thread, which initializes the SDK once (tracked by a static flag) and
 * loads through a reused handler. Any Throwable from that background work becomes a load failure.
 * videoListener sends load results to the last stored AdLoadCallback, and show, close,
 * show-failure and click events to the inherited listener.
 */
package com.up.ads.adapter.interstitial.vendors;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.up.ads.constants.AdNetworkNames;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.mediation.SdkChecker;
import com.up.ads.core.utils.SdkClassChecker;
import com.up.ads.tool.AccessPrivacyInfoManager;
import com.up.ads.tool.LogHelper;

import java.util.Map;

public class MintegralInterstitialAdapter extends BaseInterstitialAdapter {

    /**
     * Static, so it is shared by every adapter instance and is set true after the first successful
     * init call.
     */
    public static boolean sdkInitialized = false;

    private Activity activity;
    private MTGInterstitialVideoHandler handler;
    /**
     * Overwritten by each load. videoListener and the background error path read it when they
     * fire, so the latest caller is notified.
     */
    private AdLoadCallback callback;

    public static MintegralInterstitialAdapter create(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        return new MintegralInterstitialAdapter(context);
    }

    private MintegralInterstitialAdapter(Context context) {
        activity = (Activity) context;
    }

    @Override
    public String getType() {
        return AdNetworkNames.MINTEGRAL_N;
    }

    @Override
    public void load(AdLoadCallback loadCallback) {
        if (config == null) return;
        if (TextUtils.isEmpty(config.appId)
            || TextUtils.isEmpty(config.appKey)
            || TextUtils.isEmpty(config.adUnitId)) {
            LogHelper.w("MintegralInterstitialAdapter 配置有错，请检查配置参数");
            return;
        }
        callback = loadCallback;
        // The readiness check and immediate success run on the main thread; only SDK init and the
        // ad request go to the background.
        SdkClassChecker.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (isReady()) {
                    handler.setInterstitialVideoListener(videoListener);
                    if (callback != null) {
                        callback.onAdLoaded(config.getPlacementKey());
                    }
                    return;
                }
                SdkClassChecker.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MintegralInterstitialAdapter.super.logRequest();
                            initAndLoad();
                        } catch (final Throwable e) {
                            // Errors from init, handler creation or load end here as a failure
                            // reported to whichever callback is stored at that moment.
                            if (callback != null) {
                                callback.onAdLoadFailed(config.getPlacementKey(), "MintegralInterstitialAdapter failed with throwable: " + e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    private void initAndLoad() {
        if (!sdkInitialized) {
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            // Consent is passed as 1 when privacy info is accepted and 0 otherwise. It is read
            // only during the first init, so later consent changes are not forwarded by this code.
            sdk.setUserPrivateInfoType(activity, "authority_all_info", AccessPrivacyInfoManager.isPrivacyInfoAccepted(activity) ? 1 : 0);
            Map<String, String> map = sdk.getMTGConfigurationMap(config.appId, config.appKey);
            sdk.init(map, activity.getApplicationContext());
            // Reached only if the calls above return normally. If init throws, the flag stays
            // false and the next load retries initialization.
            sdkInitialized = true;
        }
        if (handler == null) {
            // The handler is tied to the placement of the first config; later loads reuse it even
            // if config.adUnitId changes.
            handler = new MTGInterstitialVideoHandler(activity, config.adUnitId);
        }
        // The listener is attached on every load, including when an existing handler is reused.
        handler.setInterstitialVideoListener(videoListener);
        handler.load();
    }

    @Override
    public void recycleForPreload() {

    }

    @Override
    public void restoreForPreload() {

    }

    @Override
    public boolean isReady() {
        // Readiness also requires SdkChecker to report Mintegral as available.
        return handler != null && handler.isReady() && SdkChecker.isMintegralAvailable();
    }

    @Override
    public void show() {
        if (isReady()) {
            handler.show();
        }
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.setInterstitialVideoListener(null);
            // Dropping the handler means the next load creates a new one with the adUnitId current
            // at that time.
            handler = null;
        }
    }

    InterstitialVideoListener videoListener = new InterstitialVideoListener() {
        @Override
        public void onLoadSuccess(String s) {

        }

        @Override
        public void onVideoLoadSuccess(String s) {
            LogHelper.d("Interstitial loaded callback from " + getType());
            if (callback != null) {
                callback.onAdLoaded(config.getPlacementKey());
            }
        }

        @Override
        public void onVideoLoadFail(String s) {
            LogHelper.d("Interstitial failed callback from " + getType());
            if (callback != null) {
                callback.onAdLoadFailed(config.getPlacementKey(), "MintegralInterstitialAdapter failed with message: " + s);
            }
        }

        @Override
        public void onAdShow() {
            LogHelper.d("Interstitial opened callback from " + getType());
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClose(boolean b) {
            LogHelper.d("Interstitial closed callback from " + getType());
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onShowFail(String s) {
            LogHelper.w("MintegralInterstitialAdapter failed to show with message: " + s);
            if (listener != null) {
                listener.onAdShowFailed("Mintegral Interstitial callback with " + s);
            }
        }

        @Override
        public void onVideoAdClicked(String s) {
            LogHelper.d("Video clicked callback from " + getType());
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onVideoComplete(String s) {

        }

        @Override
        public void onEndcardShow(String s) {

        }
    };
}
