/*
 * Adapts the nend full-board ad SDK to the interstitial adapter contract, and is created only for
 * an Activity context. Each load validates appKey and a non-zero nendSlotId, then builds a new
 * loader with the SDK's context. On success it keeps the returned board with adListener attached.
 * Load results go straight to the callback passed to that particular load. Click, open and dismiss
 * events from the board reach the inherited listener, and show displays the held board on the
 * stored Activity.
 */
package com.up.ads.adapter.interstitial.vendors;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.model.AdNetwork;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.mediation.SdkChecker;
import com.up.ads.tool.LogHelper;

import net.nend.android.NendAdFullBoard;
import net.nend.android.NendAdFullBoardLoader;

public class NendInterstitialAdapter extends BaseInterstitialAdapter {

    /**
     * Replaced on every load. The board from the most recent successful load replaces any earlier
     * one.
     */
    private NendAdFullBoardLoader loader;
    private NendAdFullBoard board;

    /**
     * Attached to each board as it arrives, and maps the board's click, show and dismiss events
     * onto the inherited listener.
     */
    NendAdFullBoard.FullBoardAdListener adListener = new NendAdFullBoard.FullBoardAdListener() {
        @Override
        public void onClickAd(NendAdFullBoard board) {
            LogHelper.d("Interstitial clicked callback from " + getType());
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onShowAd(NendAdFullBoard board) {
            LogHelper.d("Interstitial opened callback from " + getType());
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onDismissAd(NendAdFullBoard board) {
            LogHelper.d("Interstitial closed callback from " + getType());
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    };

    private Activity activity;

    public static NendInterstitialAdapter create(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }

        return new NendInterstitialAdapter(context);
    }

    private NendInterstitialAdapter(Context context) {
        activity = (Activity) context;
    }

    @Override
    public String getType() {
        return AdNetwork.NEND.getName();
    }

    @Override
    public void load(AdLoadCallback loadCallback) {
        if (config == null) return;
        // A slot id of 0 is treated as missing, the same as an empty appKey. In either case no
        // callback fires.
        if (TextUtils.isEmpty(config.appKey) || config.nendSlotId == 0) {
            LogHelper.w("NendInterstitialAdapter 配置有错，请检查配置参数");
            return;
        }
        String apiKey = config.appKey;
        int spotId = config.nendSlotId;
        loader = new NendAdFullBoardLoader(UPAdsSdk.getContext(), spotId, apiKey);

        super.logRequest();
        // loadCallback is captured by this anonymous callback rather than stored in a field, so
        // each request reports to its own caller.
        loader.loadAd(new NendAdFullBoardLoader.Callback() {
            @Override
            public void onSuccess(NendAdFullBoard interstitial) {
                LogHelper.d("Interstitial loaded callback from " + getType());
                // The listener is attached as soon as the board arrives, so that later show and
                // dismiss events are forwarded.
                NendInterstitialAdapter.this.board = interstitial;
                NendInterstitialAdapter.this.board.setAdListener(adListener);

                if (loadCallback != null) {
                    loadCallback.onAdLoaded(config.getPlacementKey());
                }
            }

            @Override
            public void onFailure(NendAdFullBoardLoader.FullBoardAdError error) {
                LogHelper.d("Interstitial failed callback from " + getType());
                if (loadCallback != null) {
                    loadCallback.onAdLoadFailed(config.getPlacementKey(), "NendInterstitialAdapter failed with code: " + error.toString());
                }
            }
        });
    }

    @Override
    public void recycleForPreload() {

    }

    @Override
    public void restoreForPreload() {

    }

    @Override
    public boolean isReady() {
        // Ready means a board is held and SdkChecker reports nend as available.
        return board != null && SdkChecker.isNendAvailable();
    }

    @Override
    public void show() {
        if (isReady()) {
            beforeShow();
            // The board is shown on the Activity given at creation, after the inherited beforeShow
            // runs.
            board.show(activity);
        }
    }

    @Override
    public void destroy() {
        if (board != null) {
            // Only the board and its listener are released; the loader is kept, and isReady turns
            // false.
            board.setAdListener(null);
            board = null;
        }
    }
}
