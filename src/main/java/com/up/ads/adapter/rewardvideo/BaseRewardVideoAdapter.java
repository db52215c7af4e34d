package com.up.ads.adapter.rewardvideo;

import android.os.SystemClock;

import com.up.ads.adapter.model.AdConfig;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.core.callback.AdShowListener;
import com.up.ads.tool.LogHelper;

/**
 * Shared base for reward video adapters; the caller hands in the config and the show listener
 * before the first load. The mark methods log the steps of a load and a show.
 */
public abstract class BaseRewardVideoAdapter {

    protected AdConfig adConfig;
    protected AdShowListener listener;

    /**
     * Zero until markLoadStarted runs. A markLoadFinished before that logs the whole time since
     * boot.
     */
    private long loadStartedAt;

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setListener(AdShowListener listener) {
        this.listener = listener;
    }

    public abstract String getType();

    public abstract void load(AdLoadCallback callback);

    public abstract boolean isReady();

    public abstract void show();

    public abstract void destroy();

    public abstract void restoreForPreload();

    public abstract void recycleForPreload();

    protected void markLoadStarted() {
        // elapsedRealtime counts from boot, sleep included, and does not jump when the wall clock
        // is changed.
        loadStartedAt = SystemClock.elapsedRealtime();
        LogHelper.d("Video load started from " + getType());
    }

    protected void markLoadFinished() {
        // For example, a start at 12000 ms and a finish at 12850 ms logs 850 ms.
        LogHelper.d("Video load finished from " + getType() + " in " + (SystemClock.elapsedRealtime() - loadStartedAt) + " ms");
    }

    protected void markReadyFromCache() {
        LogHelper.d("Video ready from cache from " + getType());
    }

    protected void markShowStarted() {
        LogHelper.d("Video show from " + getType());
    }
}
