/*
 * Holds one ad source's settings as public fields filled in by outside code, and derives from them
 * a placement key that identifies the source. The key depends first on the format and then on the
 * network. Banner, rectangle and any format other than interstitial or reward video use the bare
 * network name. The other two formats add a network-specific field such as sourceTag, adUnitId or
 * a slot. equals and hashCode both use that key, so two configs with the same key count as one in
 * hash-based collections even when their other fields differ.
 */
package com.up.ads.adapter.model;

import android.text.TextUtils;

import com.up.ads.constants.AdapterKeys;

/**
 * 广告位的配置
 */
public class AdConfig {

    public int priority;

    public int unitIndex;

    public int nendSlotId;

    public String sourceTag;

    public String network;

    public long timeoutMillis;

    /**
     * retryCount starts at 1, while every other numeric field starts at Java's default of zero.
     */
    public int retryCount = 1;

    public String mediationKey;

    public long expireMillis;

    public String configJson;

    public AdFormat format;
    public String displayName;

    public boolean enabled;

    public String slotId;

    public String chartboostSlot;
    public String appId;
    public String appSignature;
    public String serverKey;
    public String clientKey;

    public String slotSuffix;
    public String placementName;
    public String adUnitId;
    public String adSize;
    public String networkSlot;
    public String playableSlot;
    public String networkPlacement;
    public String networkAppId;
    public String networkAppKey;

    public String networkSlotSuffix;

    public String instanceId;
    public String appKey;
    public String appSecret;

    public String floorPrice;

    /**
     * Only the format is set here. The interstitial and reward video branches of getPlacementKey
     * call network.equals, so network must be set before a key is asked for in those formats.
     */
    public AdConfig(AdFormat format) {
        this.format = format;
    }

    /**
     * Picks the suffix by format, then by testing network against known names in order, and the
     * first match wins. Example: format INTERSTITIAL, network equal to the UNITY name and adUnitId
     * "123" gives that name followed by "_123". A network that matches no name returns the bare
     * network name.
     */
    public String getPlacementKey() {
        if (format == AdFormat.BANNER) {
            return network;
        } else if (format == AdFormat.RECTANGLE) {
            return network;
        } else if (format == AdFormat.INTERSTITIAL) {
            if (network.equals(AdNetwork.ADMOB.getName())
                    || network.equals(AdNetwork.FACEBOOK.getName())
                    || network.equals(AdNetwork.INNER.getName())
                    || network.equals(AdNetwork.VK.getName())) {
                // A null suffix field is joined as the text "null" by string concatenation, so a
                // key is still formed rather than an error.
                return network + "_" + sourceTag;
            } else if (network.equals(AdNetwork.UNITY.getName()) || network.equals(AdNetwork.VUNGLE.getName())) {
                return network + "_" + adUnitId;
            } else if (network.equals(AdNetwork.AMAZON.getName())) {
                return network;
            } else if (network.equals(AdNetwork.CHARTBOOST.getName())
                    || network.equals(AdNetwork.CHARTBOOST_N.getName())) {
                return network + "_" + chartboostSlot;
            } else if (network.equals(AdNetwork.MAIO.getName())
                    || network.equals(AdNetwork.APPLOVIN.getName())
                    || network.equals(AdNetwork.ADCOLONY.getName())) {
                return network + "_" + networkSlot;
            } else if (network.equals(AdNetwork.NEND.getName())) {
                return network + "_" + nendSlotId;
            } else if (network.equals(AdNetwork.PLAYABLEADS.getName()) || network.equals(AdNetwork.PLAYABLEADS_INNER.getName())) {
                return network + "_" + playableSlot;
            } else if (network.equals(AdNetwork.ADMOB_R.getName())) {
                // Every interstitial config with this network yields the same fixed text, which is
                // also what the reward video ADMOB branch returns, so all such configs compare
                // equal.
                return "admob_reward_video";
            } else if (network.equals(AdNetwork.FACEBOOK_R.getName())) {
                return "facebook_rd_" + sourceTag;
            } else if (network.equals(AdNetwork.IRONSOURCE.getName())) {
                // An empty or null adUnitId is written back into the field as "0", so this call
                // changes the config and later reads of adUnitId see "0".
                if (TextUtils.isEmpty(adUnitId)) {
                    adUnitId = "0";
                }
                return AdNetwork.IRONSOURCE.getName() + "_i_" + adUnitId;
            } else if (network.equals(AdNetwork.IRONSOURCE_R.getName())) {
                if (TextUtils.isEmpty(adUnitId)) {
                    adUnitId = "0";
                }
                // Uses the plain IRONSOURCE name with "_r_", so an IRONSOURCE_R interstitial and
                // an IRONSOURCE reward video with the same adUnitId produce the same key.
                return AdNetwork.IRONSOURCE.getName() + "_r_" + adUnitId;
            } else if (network.equals(AdapterKeys.SLOT_ID_NETWORK)) {
                 return network + "_" + slotId;
            } else if (network.equals(AdapterKeys.SLOT_SUFFIX_NETWORK)
                    || network.equals(AdapterKeys.INTERSTITIAL_SLOT_SUFFIX_NETWORK)) {
                return network + "_" + slotSuffix;
            } else if (network.equals(AdapterKeys.GDT)
                || network.equals(AdapterKeys.UNIT_ID_NETWORK)) {
                return network + "_" + adUnitId;
            } else  if (network.equals(AdapterKeys.SUFFIXED_SLOT_NETWORK)) {
                return network + "_" + networkSlotSuffix;
            } else {
                return network;
            }
        } else if (format == AdFormat.REWARDVIDEO) {
            // In reward video the playable networks use their bare name, whereas the interstitial
            // branch appends playableSlot.
            if (network.equals(AdNetwork.PLAYABLEADS.getName()) || network.equals(AdNetwork.PLAYABLEADS_INNER.getName())) {
                return network;
            } else if (network.equals(AdNetwork.CHARTBOOST.getName())
                    || network.equals(AdNetwork.CHARTBOOST_N.getName())) {
                return network + "_" + chartboostSlot;
            } else if (network.equals(AdNetwork.VUNGLE.getName()) || network.equals(AdNetwork.UNITY.getName())) {
                return network + "_" + adUnitId;
            } else if (network.equals(AdNetwork.IRONSOURCE.getName())) {
                if (TextUtils.isEmpty(adUnitId)) {
                    adUnitId = "0";
                }
                return network + "_r_" + adUnitId;
            } else if (network.equals(AdNetwork.VK.getName())) {
                return network + "_" + sourceTag;
            } else if (network.equals(AdNetwork.NEND.getName())) {
                return network + "_" + nendSlotId;
            } else if (network.equals(AdNetwork.MAIO.getName())
                    || network.equals(AdNetwork.APPLOVIN.getName())
                    || network.equals(AdNetwork.ADCOLONY.getName())) {
                return network + "_" + networkSlot;
            } else if (network.equals(AdNetwork.ADMOB.getName())) {
                return "admob_reward_video";
            } else if (network.equals(AdNetwork.ADMOB_NEW.getName())) {
                // ADMOB_NEW is keyed by slotId, so separate slots stay distinct, unlike the fixed
                // ADMOB key below.
                return "admob_new_" + slotId;
            }  else if (network.equals(AdNetwork.FACEBOOK.getName())) {
                return "facebook_rd_" + sourceTag;
            } else  if (network.equals(AdapterKeys.SLOT_ID_NETWORK)) {
                return network + "_" + slotId;
            } else if (network.equals(AdapterKeys.PLAIN_NETWORK)) {
                return network;
            } else if (network.equals(AdapterKeys.SLOT_SUFFIX_NETWORK)) {
                return network + "_" + slotSuffix;
            } else if (network.equals(AdapterKeys.GDT)
                    || network.equals(AdapterKeys.UNIT_ID_NETWORK)) {
                return network + "_" + adUnitId;
            } else  if (network.equals(AdapterKeys.SUFFIXED_SLOT_NETWORK)) {
                return network + "_" + networkSlotSuffix;
            } else {
                return network;
            }
        } else {
            return network;
        }
    }

    @Override
    public String toString() {
        // Returns displayName as set from outside, which is null until assigned.
        return displayName;

    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AdConfig) {
            AdConfig other = (AdConfig) obj;
            // Compares only placement keys. Through getPlacementKey, this may also rewrite an
            // empty adUnitId to "0" on either object.
            return getPlacementKey().equals(other.getPlacementKey());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // From the placement key, as equals compares.
        return getPlacementKey().hashCode();
    }
}
