package com.up.ads.adapter.model;

import java.util.Locale;

/**
 * The networks the adapters and configs name; a config's network field holds getName().
 */
public enum AdNetwork {
    ADCOLONY, ADMOB, ADMOB_NEW, ADMOB_R, AMAZON, APPLOVIN, CHARTBOOST, CHARTBOOST_N, FACEBOOK,
    FACEBOOK_R, INNER, IRONSOURCE, IRONSOURCE_R, MAIO, NEND, PLAYABLEADS, PLAYABLEADS_INNER, UNITY,
    VK, VUNGLE;

    public String getName() {
        // Locale.ROOT keeps the lower-casing the same in every device locale; CHARTBOOST_N gives
        // "chartboost_n".
        return name().toLowerCase(Locale.ROOT);
    }
}
