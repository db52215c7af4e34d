package com.up.ads.adapter;

import com.up.ads.adapter.model.AdConfig;
import com.up.ads.adapter.model.AdFormat;
import com.up.ads.core.callback.AdLoadCallback;
import com.up.ads.core.callback.AdShowListener;
import com.up.ads.tool.LogHelper;

/**
 * Shared base for the format adapters; the caller hands in the config and the show listener
 * before the first load.
 */
public abstract class BaseAdapter {

    /**
     * Both are null until their setters run.
     */
    protected AdConfig config;
    protected AdShowListener listener;

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public void setListener(AdShowListener listener) {
        this.listener = listener;
    }

    public abstract String getType();

    public abstract AdFormat getAdType();

    public abstract void load(AdLoadCallback loadCallback);

    public abstract boolean isReady();

    public abstract void show();

    public abstract void recycleForPreload();

    public abstract void restoreForPreload();

    public abstract void destroy();

    /**
     * Writes at debug level, so nothing shows while the SDK's log switch is off.
     */
    protected void beforeShow() {
        LogHelper.d(getAdType() + " show from " + getType());
    }
}
