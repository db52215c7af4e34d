/*
 * Base for interstitial adapters. It fixes the ad format to INTERSTITIAL and gives subclasses a
 * request log line that is written only when SDK logging is on.
 */
package com.up.ads.adapter.interstitial.vendors;

import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.BaseAdapter;
import com.up.ads.adapter.model.AdFormat;
import com.up.ads.tool.LogHelper;

public abstract class BaseInterstitialAdapter extends BaseAdapter {
    @Override
    public AdFormat getAdType() {
        return AdFormat.INTERSTITIAL;
    }

    protected void logRequest() {
        if (UPAdsSdk.isLogOpened()) {
            LogHelper.d("Interstitial request to server: " + getType());
        }
    }
}
