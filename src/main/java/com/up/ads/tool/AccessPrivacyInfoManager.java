package com.up.ads.tool;

import android.content.Context;

/**
 * The user's privacy consent as the SDK stores it; no stored answer counts as not accepted.
 */
public class AccessPrivacyInfoManager {
    private static final String PREFS = "up_ads_sdk";
    private static final String KEY_ACCEPTED = "privacy_info_accepted";

    public static boolean isPrivacyInfoAccepted(Context context) {
        // Asks the preferences on each call, so an answer stored later is seen by the next call.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ACCEPTED, false);
    }
}
