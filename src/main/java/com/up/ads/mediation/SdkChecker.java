/*
 * Reports which third-party ad SDKs have their classes on the runtime classpath and what version
 * each one gives. Each per-network availability method comes down to one or more
 * SdkClassChecker.isClassAvailable lookups, and some of them also require another network's check
 * to pass. matchesSdkFile maps a bundled file name to these checks, and isSdkInstalled maps a
 * network name to them. getSdkVersion calls isSdkInstalled first and only then calls into the SDK.
 * Nothing is cached, so every call repeats the lookups.
 */
package com.up.ads.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.amazon.device.ads.AdRegistration;
import com.baidu.mobad.video.XAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.qq.e.comm.managers.status.SDKStatus;
import com.unity3d.ads.UnityAds;
import com.up.ads.adapter.model.AdNetwork;
import com.up.ads.constants.AdapterKeys;
import com.up.ads.core.utils.SdkClassChecker;

import java.lang.reflect.Field;

import jp.maio.sdk.android.MaioAds;

import mobi.oneway.sdk.OnewaySdk;

public class SdkChecker {

    // Tells whether a bundled SDK file belongs to a network whose classes are present
    public static boolean matchesSdkFile(String file) {
        // Each key is tested in turn. Because && short-circuits, the availability check runs only
        // when its key matches. The first matching key whose SDK is present returns true. A name
        // that matches no key, or only keys whose classes are missing, falls through to false. A
        // null file throws NullPointerException here.
        if (file.contains(AdapterKeys.ADCOLONY_FILE) && isAdColonyAvailable())
            return true;
        if (file.contains(AdapterKeys.APPLOVIN_FILE) && isAppLovinAvailable())
            return true;
        // FACEBOOK_FILE, the exo-player jar name and ONEWAY_FILE need an exact name match. The
        // other keys match anywhere in the name, so a file name with text before or after
        // UNITY_FILE still counts.
        if (file.equals(AdapterKeys.FACEBOOK_FILE) && isFacebookBidAvailable())
            return true;
        if (file.equals("dex_facebook_exo_player.jar") && isFacebookExoPlayerAvailable())
            return true;
        if (file.equals(AdapterKeys.ONEWAY_FILE) && isOnewayAvailable())
            return true;
        if (file.contains(AdapterKeys.UNITY_FILE) && isUnityAvailable())
            return true;
        if (file.contains(AdapterKeys.VUNGLE_FILE) && isVungleAvailable())
            return true;
        if (file.contains(AdapterKeys.CHARTBOOST_FILE) && isChartboostAvailable())
            return true;
        if (file.contains(AdapterKeys.PLAYABLEADS_FILE) && isPlayableAdsAvailable())
            return true;
        if (file.contains(AdapterKeys.IRONSOURCE_FILE) && isIronSourceAvailable())
            return true;
        if (file.contains(AdapterKeys.VK_FILE) && isVkAvailable())
            return true;
        if (file.contains(AdapterKeys.MAIO_FILE) && isMaioAvailable())
            return true;
        if (file.contains(AdapterKeys.NEND_FILE) && isNendAvailable())
            return true;
        if (file.contains(AdapterKeys.AMAZON_FILE) && isAmazonAvailable())
            return true;
        // SDK_GROUP_F_FILE is tested before SDK_GROUP_FILE. Because contains is a substring test,
        // a name holding both keys is accepted if either network's class is present.
        if (file.contains(AdapterKeys.SDK_GROUP_F_FILE) && isSdkGroupFAvailable())
            return true;
        if (file.contains(AdapterKeys.SDK_GROUP_FILE) && isSdkGroupAvailable())
            return true;
        if (file.contains(AdapterKeys.TENCENT_FILE) && isTencentAvailable())
            return true;
        if (file.contains(AdapterKeys.SDK_GROUP_C_FILE) && isSdkGroupCAvailable())
            return true;
        if (file.contains(AdapterKeys.BAIDU_FILE) && isBaiduAvailable())
            return true;
        return false;
    }

    public static boolean isAdMobAvailable() {
        // The four lookups are stored in separate variables, so all of them run even when an
        // earlier one fails. The result is true only when all four classes are found.
        boolean a = SdkClassChecker.isClassAvailable(AdapterKeys.ADMOB_CLASS_1);
        boolean b = SdkClassChecker.isClassAvailable(AdapterKeys.ADMOB_CLASS_2);
        boolean c = SdkClassChecker.isClassAvailable(AdapterKeys.ADMOB_CLASS_3);
        boolean d = SdkClassChecker.isClassAvailable(AdapterKeys.ADMOB_CLASS_4);
        return a && b && c && d;
    }

    public static boolean isAdMobNewAvailable() {
        // The extra class is required on top of the full isAdMobAvailable set, so ADMOB_NEW is
        // never reported without the four base classes.
        return SdkClassChecker.isClassAvailable(AdapterKeys.ADMOB_NEW_CLASS) && isAdMobAvailable();
    }

    public static boolean isFacebookBidAvailable() {
        // As in isAdMobAvailable, every lookup runs and all four must succeed.
        boolean a = SdkClassChecker.isClassAvailable(AdapterKeys.FACEBOOK_BID_CLASS_1);
        boolean b = SdkClassChecker.isClassAvailable(AdapterKeys.FACEBOOK_BID_CLASS_2);
        boolean c = SdkClassChecker.isClassAvailable(AdapterKeys.FACEBOOK_BID_CLASS_3);
        boolean d = SdkClassChecker.isClassAvailable(AdapterKeys.FACEBOOK_BID_CLASS_4);
        return a && b && c && d;
    }

    public static boolean isFacebookAvailable() {
        // This needs FACEBOOK_CLASS plus the four classes of isFacebookBidAvailable. A setup with
        // only the bid classes passes isFacebookBidAvailable but not this check.
        return SdkClassChecker.isClassAvailable(AdapterKeys.FACEBOOK_CLASS) && isFacebookBidAvailable();
    }

    public static boolean isVungleAvailable() {
        // This also requires the ONEWAY_CLASS lookup of isOnewayAvailable, so it returns false
        // whenever that class is absent, even if VUNGLE_CLASS is found.
        return SdkClassChecker.isClassAvailable(AdapterKeys.VUNGLE_CLASS) && isOnewayAvailable();
    }

    public static boolean isAdColonyAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.ADCOLONY_CLASS);
    }

    public static boolean isUnityAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.UNITY_CLASS);
    }

    public static boolean isAppLovinAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.APPLOVIN_CLASS);
    }

    public static boolean isPlayableAdsAvailable() {
        // Both classes must be found; the second lookup is skipped when the first fails.
        return SdkClassChecker.isClassAvailable(AdapterKeys.PLAYABLEADS_CLASS_1) && SdkClassChecker.isClassAvailable(AdapterKeys.PLAYABLEADS_CLASS_2);
    }

    public static boolean isPlayableAdsInnerAvailable() {
        // The same two-class rule as isPlayableAdsAvailable applies, using the INNER class keys.
        return SdkClassChecker.isClassAvailable(AdapterKeys.PLAYABLEADS_INNER_CLASS_1) && SdkClassChecker.isClassAvailable(AdapterKeys.PLAYABLEADS_INNER_CLASS_2);
    }

    public static boolean isChartboostAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.CHARTBOOST_CLASS);
    }

    public static boolean isChartboostHeliumAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.CHARTBOOST_HELIUM_CLASS);
    }

    public static boolean isIronSourceAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.IRONSOURCE_CLASS);
    }

    public static boolean isVkAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.VK_CLASS);
    }

    public static boolean isMaioAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.MAIO_CLASS);
    }

    public static boolean isNendAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.NEND_CLASS);
    }

    public static boolean isOnewayAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.ONEWAY_CLASS);
    }

    public static boolean isFacebookExoPlayerAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.FACEBOOK_EXO_PLAYER_CLASS);
    }

    public static boolean isMintegralAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.MINTEGRAL_CLASS);
    }

    public static boolean isAmazonAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.AMAZON_CLASS);
    }

    public static boolean isSdkGroupFAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.SDK_GROUP_F_CLASS);
    }

    public static boolean isSdkGroupAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.SDK_GROUP_CLASS);
    }

    public static boolean isPangleAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.PANGLE_CLASS);
    }

    /**
     * Also depends on isPangleAvailable, so both classes must be present.
     */
    public static boolean isPangleBiddingAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.PANGLE_BIDDING_CLASS) && isPangleAvailable();
    }

    public static boolean isSmaatoAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.SMAATO_CLASS);
    }

    public static boolean isTencentAvailable() {
        // SMAATO_CLASS is required as well, through isSmaatoAvailable, so both lookups must
        // succeed.
        return SdkClassChecker.isClassAvailable(AdapterKeys.TENCENT_CLASS) && isSmaatoAvailable();
    }

    public static boolean isSdkGroupCAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.SDK_GROUP_C_CLASS);
    }

    public static boolean isBaiduAvailable() {
        return SdkClassChecker.isClassAvailable(AdapterKeys.BAIDU_CLASS);
    }

    public static boolean isSdkInstalled(String adNetwork) {
        // Network names are compared by exact, case-sensitive equality against AdNetwork names or
        // AdapterKeys network constants. A name that matches nothing returns false, and null
        // throws NullPointerException.
        if (adNetwork.equals(AdNetwork.ADMOB.getName()) && isAdMobAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.ADMOB_NEW.getName()) && isAdMobNewAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.ADCOLONY.getName()) && isAdColonyAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.VUNGLE.getName()) && isVungleAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.UNITY.getName()) && isUnityAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.APPLOVIN.getName()) && isAppLovinAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.CHARTBOOST.getName()) && isChartboostAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.CHARTBOOST_N.getName()) && isChartboostHeliumAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.PLAYABLEADS.getName()) && isPlayableAdsAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.FACEBOOK.getName()) && isFacebookAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.IRONSOURCE.getName()) && isIronSourceAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.VK.getName()) && isVkAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.PLAYABLEADS_INNER.getName()) && isPlayableAdsInnerAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.MAIO.getName()) && isMaioAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.NEND.getName()) && isNendAvailable())
            return true;

        // inner ads need no third-party SDK
        if (adNetwork.equals(AdNetwork.INNER.getName()))
            return true;

        // ADMOB_R, FACEBOOK_R and IRONSOURCE_R reuse the class checks of ADMOB, FACEBOOK and
        // IRONSOURCE, so each pair is reported installed or missing together.
        if (adNetwork.equals(AdNetwork.ADMOB_R.getName()) && isAdMobAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.FACEBOOK_R.getName()) && isFacebookAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.IRONSOURCE_R.getName()) && isIronSourceAvailable())
            return true;

        if (adNetwork.equals(AdNetwork.AMAZON.getName()) && isAmazonAvailable())
            return true;

        // These network names come from AdapterKeys rather than the AdNetwork enum, but they are
        // matched the same way.
        if (adNetwork.equals(AdapterKeys.SDK_GROUP_F_NETWORK) && isSdkGroupFAvailable())
            return true;

        if (adNetwork.equals(AdapterKeys.SDK_GROUP_NETWORK) && isSdkGroupAvailable())
            return true;

        // Plain Pangle needs only PANGLE_CLASS; the bidding variant below additionally
        // needs PANGLE_BIDDING_CLASS.
        if (adNetwork.equals(AdapterKeys.PANGLE_NETWORK) && isPangleAvailable())
            return true;

        if (adNetwork.equals(AdapterKeys.PANGLE_BIDDING_NETWORK) && isPangleBiddingAvailable())
            return true;

        // Tencent counts as installed only when isTencentAvailable finds both its own class and
        // the Smaato class.
        if (adNetwork.equals(AdapterKeys.TENCENT_NETWORK) && isTencentAvailable())
            return true;

        if (adNetwork.equals(AdapterKeys.SDK_GROUP_C_NETWORK) && isSdkGroupCAvailable())
            return true;

        if (adNetwork.equals(AdapterKeys.BAIDU_NETWORK) && isBaiduAvailable())
            return true;

        return false;
    }

    public static String getSdkVersion(Context context, String adNetwork) {
        // This "N/A" is returned unchanged when isSdkInstalled is false, so a network whose
        // classes are missing never gets the "ver. " prefix.
        String version = "N/A";
        // Checking installation first keeps the direct SDK calls below from running for networks
        // whose classes were not found.
        if (isSdkInstalled(adNetwork)) {
            try {
                // The branches are separate ifs, not else-ifs, so every one is tested. If two of
                // them match the same name, the later assignment is the one that remains.
                if (adNetwork.equals(AdNetwork.ADMOB.getName()))
                    version = MobileAds.getVersionString();
                if (adNetwork.equals(AdNetwork.ADMOB_NEW.getName()))
                    version = MobileAds.getVersionString();
                if (adNetwork.equals(AdNetwork.ADMOB_R.getName()))
                    version = MobileAds.getVersionString();
                if (adNetwork.equals(AdNetwork.ADCOLONY.getName()))
                    version = AdColony.getSDKVersion();
                if (adNetwork.equals(AdNetwork.UNITY.getName()))
                    version = UnityAds.getVersion();
                // Networks without a direct version call are read through readStaticField. It
                // gives an empty string on any failure, and that empty string later becomes "N/A".
                if (adNetwork.equals(AdNetwork.VUNGLE.getName()))
                    version = readStaticField(AdapterKeys.VUNGLE_VERSION_CLASS, AdapterKeys.VERSION_FIELD);
                if (adNetwork.equals(AdNetwork.APPLOVIN.getName()))
                    version = readStaticField(AdapterKeys.APPLOVIN_VERSION_CLASS, AdapterKeys.APPLOVIN_VERSION_FIELD);
                if (adNetwork.equals(AdNetwork.CHARTBOOST.getName()))
                    version = Chartboost.getSDKVersion();
                if (adNetwork.equals(AdNetwork.CHARTBOOST_N.getName()))
                    version = HeliumSdk.getVersion();
                if (adNetwork.equals(AdNetwork.PLAYABLEADS.getName()))
                    version = readStaticField(AdapterKeys.PLAYABLEADS_VERSION_CLASS, AdapterKeys.VERSION_FIELD);
                // The suffix is appended whatever readStaticField returned. A failed read
                // therefore leaves just "-bid" or "-nobid", which is not empty and becomes "ver.
                // -nobid" rather than "N/A". A successful read of 1.2.3 with the bidding class
                // present ends as "ver. 1.2.3-bid".
                if (adNetwork.equals(AdNetwork.FACEBOOK.getName()) || adNetwork.equals(AdNetwork.FACEBOOK_R.getName())) {
                    version = readStaticField(AdapterKeys.FACEBOOK_VERSION_CLASS, AdapterKeys.VERSION_FIELD);
                    // The bidding class is looked up here by its literal name, not through an
                    // AdapterKeys constant. It picks the suffix separately from the four-class
                    // check in isFacebookBidAvailable.
                    if (SdkClassChecker.isClassAvailable("com.facebook.bidding.FBAdBidRequest"))
                        version = version + "-bid";
                    else
                        version = version + "-nobid";
                }
                if (adNetwork.equals(AdNetwork.IRONSOURCE.getName()) || adNetwork.equals(AdNetwork.IRONSOURCE_R.getName()))
                    version = IronSourceUtils.getSDKVersion();
                if (adNetwork.equals(AdNetwork.VK.getName()))
                    version = readStaticField(AdapterKeys.VK_VERSION_CLASS, "e");
                if (adNetwork.equals(AdNetwork.PLAYABLEADS_INNER.getName()))
                    version = readStaticField(AdapterKeys.PLAYABLEADS_VERSION_CLASS, AdapterKeys.VERSION_FIELD);
                if (adNetwork.equals(AdNetwork.MAIO.getName()))
                    version = MaioAds.getSdkVersion();
                // Setting an empty value makes NEND, like SDK_GROUP_C below, come out as "N/A"
                // even when installed.
                if (adNetwork.equals(AdNetwork.NEND.getName()))
                    version = "";
                // INNER passes isSdkInstalled without any class check, so it always reaches this
                // line and gets this fixed literal, which ends as "ver. 3008.1".
                if (adNetwork.equals(AdNetwork.INNER.getName()))
                    version = "3008.1";
                if (adNetwork.equals(AdNetwork.APPLOVIN.getName()))
                    version = readStaticField(AdapterKeys.APPLOVIN_VERSION_CLASS, AdapterKeys.APPLOVIN_VERSION_FIELD);
                if (adNetwork.equals(AdNetwork.AMAZON.getName()))
                    version = AdRegistration.getVersion();
                if (adNetwork.equals(AdapterKeys.SDK_GROUP_F_NETWORK))
                    version = readStaticField(AdapterKeys.SDK_GROUP_F_VERSION_CLASS, AdapterKeys.SDK_GROUP_F_VERSION_FIELD);
                if (adNetwork.equals(AdapterKeys.SDK_GROUP_NETWORK))
                    version = OnewaySdk.getVersion();
                if (adNetwork.equals(AdapterKeys.TENCENT_NETWORK))
                    version = SDKStatus.getSDKVersion();
                // Both Pangle names read the version from the manager returned by
                // TTAdSdk.getAdManager(). If that call throws, the catch below leaves an empty
                // version.
                if (adNetwork.equals(AdapterKeys.PANGLE_NETWORK))
                    version = TTAdSdk.getAdManager().getSDKVersion();
                if (adNetwork.equals(AdapterKeys.PANGLE_BIDDING_NETWORK))
                    version = TTAdSdk.getAdManager().getSDKVersion();
                if (adNetwork.equals(AdapterKeys.SDK_GROUP_C_NETWORK))
                    version = "";
                // This is the only branch that reads the context argument; for every other network
                // it is never used.
                if (adNetwork.equals(AdapterKeys.BAIDU_NETWORK))
                    version = XAdManager.getInstance(context).getVersion();

            } catch (Throwable e) {
                // Catching Throwable also covers linkage errors such as NoClassDefFoundError,
                // which a direct SDK call can raise when a class is missing. A broken SDK then
                // gives an empty version instead of an exception for the caller.
                version = "";
            }

            // TextUtils.isEmpty treats both null and "" as empty, and both become "N/A". Any other
            // value gets the prefix, so "4.2" becomes "ver. 4.2".
            if (TextUtils.isEmpty(version))
                version = "N/A";
            else
                version = "ver. " + version;
        }

        return version;
    }

    /**
     * Reads a static field by reflection and returns its toString. It returns an empty string when
     * the class or field is missing, access fails, or the field holds null.
     */
    private static String readStaticField(String className, String fieldName) {
        try {
            Class<?> classObj = Class.forName(className);
            // getDeclaredField finds only fields declared on that exact class, not inherited ones,
            // and setAccessible lets a private field be read.
            Field fieldObj = classObj.getDeclaredField(fieldName);
            fieldObj.setAccessible(true);
            // For a static field the object passed to get is ignored, so passing the Class object
            // works. A null field value makes toString throw, and the catch turns that into "".
            return fieldObj.get(classObj).toString();
        } catch (Throwable e) {
        }
        // Callers treat this empty string as "no version", and getSdkVersion maps it to "N/A".
        return "";
    }

}
