// Stand-in for the Mintegral SDK's interstitial video handler (stubs/): plain and always filling.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

public class MTGInterstitialVideoHandler {

    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Fills synchronously; the real handler fetches over the network and calls back later.
     */
    public void load() {
        ready = true;
        if (listener != null) {
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete(unitId);
            listener.onAdClose(true);
        }
    }
}
