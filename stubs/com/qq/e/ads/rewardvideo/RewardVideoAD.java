// Stand-in for the Tencent GDT SDK's reward video ad (stubs/): plain and always filling, expiring 30 minutes after the load.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

public class RewardVideoAD {

    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /**
     * Fills synchronously; the real SDK fetches over the network and calls back later.
     */
    public void loadAD() {
        shown = false;
        expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward();
        listener.onVideoComplete();
        listener.onADClose();
    }
}
