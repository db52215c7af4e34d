package com.up.ads;

import android.content.Context;

import com.up.ads.core.config.AdsConfig;
import com.up.ads.tool.LogHelper;

/**
 * The SDK's entry point: the app sets its customer id and log switch, then calls init once it
 * knows the zone.
 */
public class UPAdsSdk {

    public enum UPAdsGlobalZone {
        UPAdsGlobalZoneForeign, UPAdsGlobalZoneDomestic, UPAdsGlobalZoneAuto
    }

    private static Context context;
    private static UPAdsGlobalZone zone;
    private static String customerId;
    private static boolean debuggable;

    public static void setCustomerId(String id) {
        customerId = id;
    }

    public static void setDebuggable(boolean debug) {
        debuggable = debug;
    }

    public static boolean isLogOpened() {
        return debuggable;
    }

    /**
     * Keeps the application context, so getContext is null until init has run, and reads the
     * settings file.
     */
    public static void init(Context ctx, UPAdsGlobalZone globalZone) {
        // ctx must not be null. Only the application context is kept, so this static field never
        // holds on to an activity.
        context = ctx.getApplicationContext();
        zone = globalZone;
        LogHelper.i("UPAdsSdk init in zone " + zone + " for customer " + customerId);
        // UPRewardVideoAd reads a non-null getContext as a sign that the settings are loaded, and
        // that holds once init returns.
        AdsConfig.load(context);
    }

    public static Context getContext() {
        return context;
    }

    // Nothing in the app marks its user as a child.
    public static boolean isChild() {
        return false;
    }
}
