// Stand-in for the Amazon ads SDK's interstitial ad (stubs/): plain and always filling.
package com.amazon.device.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills synchronously; the real SDK loads over the network and calls back later.
     */
    public void loadAd() {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(this, new AdProperties());
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        if (listener != null) {
            listener.onAdDismissed(this);
        }
        return true;
    }
}
