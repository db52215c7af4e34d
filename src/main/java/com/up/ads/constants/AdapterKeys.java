/*
 * Holds only string constants: network keys compared with a config's network field, fully
 * qualified class names in the form Class.forName and so SdkClassChecker.isClassAvailable take,
 * parts of SDK file names, and the class and static field that hold each SDK's version string.
 * Several constants are aliases of others, so editing one may change more than one network's
 * entry.
 */
package com.up.ads.constants;

/**
 * Network names as configs give them, and where each network's SDK is found: a class of it, a
 * part of its SDK file name, and the class and static field that hold its version.
 */
public class AdapterKeys {

    /**
     * UPRewardVideoAd builds GdtRewardVideoAdapter only when a config's network equals this
     * exactly; the match is case-sensitive, so "GDT" in the settings file matches nothing.
     */
    public static final String GDT = "gdt";
    /**
     * An alias, not a second name: a config carrying "gdt" matches both, and changing GDT changes
     * this too.
     */
    public static final String TENCENT_NETWORK = GDT;
    /**
     * Refers to AdNetworkNames.MINTEGRAL_N, so this key is "mintegral" and editing that constant
     * edits this one.
     */
    public static final String UNIT_ID_NETWORK = AdNetworkNames.MINTEGRAL_N;
    public static final String PANGLE_NETWORK = "pangle";
    /**
     * The bidding variant is its own network key, not a flag on "pangle", and has its own class
     * below.
     */
    public static final String PANGLE_BIDDING_NETWORK = "pangle_bidding";
    /**
     * This key is "oneway", and SDK_GROUP_CLASS reuses ONEWAY_CLASS, so this group shares its SDK
     * class with the oneway entries.
     */
    public static final String SDK_GROUP_NETWORK = "oneway";
    public static final String SDK_GROUP_C_NETWORK = "sdk_group_c";
    public static final String BAIDU_NETWORK = "baidu";
    public static final String SDK_GROUP_F_NETWORK = "sdk_group_f";
    public static final String SLOT_ID_NETWORK = "slot_id";
    public static final String SLOT_SUFFIX_NETWORK = "slot_suffix";
    public static final String INTERSTITIAL_SLOT_SUFFIX_NETWORK = "interstitial_slot_suffix";
    public static final String SUFFIXED_SLOT_NETWORK = "suffixed_slot";
    public static final String PLAIN_NETWORK = "plain";

    // The ads stand-in holds MobileAds alone.
    public static final String ADMOB_CLASS_1 = "com.google.android.gms.ads.MobileAds";
    /**
     * These three and ADMOB_NEW_CLASS all name the same class as ADMOB_CLASS_1, so a check of any
     * one is a check of MobileAds; giving one its own class means changing only its line.
     */
    public static final String ADMOB_CLASS_2 = ADMOB_CLASS_1;
    public static final String ADMOB_CLASS_3 = ADMOB_CLASS_1;
    public static final String ADMOB_CLASS_4 = ADMOB_CLASS_1;
    public static final String ADMOB_NEW_CLASS = ADMOB_CLASS_1;
    public static final String ADCOLONY_CLASS = "com.adcolony.sdk.AdColony";
    public static final String AMAZON_CLASS = "com.amazon.device.ads.AdRegistration";
    public static final String APPLOVIN_CLASS = "com.applovin.sdk.AppLovinSdk";
    public static final String CHARTBOOST_CLASS = "com.chartboost.sdk.Chartboost";
    /**
     * UPRewardVideoAd builds its Helium adapter for configs whose network is
     * AdNetwork.CHARTBOOST_N's name, "chartboost_n", and Helium has this class of its own beside
     * Chartboost's.
     */
    public static final String CHARTBOOST_HELIUM_CLASS = "com.chartboost.heliumsdk.HeliumSdk";
    public static final String FACEBOOK_BID_CLASS_1 = "com.facebook.ads.AudienceNetworkAds";
    public static final String FACEBOOK_BID_CLASS_2 = "com.facebook.ads.AdSettings";
    public static final String FACEBOOK_BID_CLASS_3 = "com.facebook.ads.InterstitialAd";
    public static final String FACEBOOK_BID_CLASS_4 = "com.facebook.ads.RewardedVideoAd";
    public static final String FACEBOOK_CLASS = "com.facebook.ads.AdView";
    public static final String FACEBOOK_EXO_PLAYER_CLASS = "com.google.android.exoplayer2.ExoPlayer";
    public static final String IRONSOURCE_CLASS = "com.ironsource.mediationsdk.utils.IronSourceUtils";
    public static final String MAIO_CLASS = "jp.maio.sdk.android.MaioAds";
    public static final String MINTEGRAL_CLASS = "com.mintegral.msdk.MIntegralSDK";
    public static final String NEND_CLASS = "net.nend.android.NendAdFullBoard";
    public static final String ONEWAY_CLASS = "mobi.oneway.sdk.OnewaySdk";
    public static final String SDK_GROUP_CLASS = ONEWAY_CLASS;
    public static final String SDK_GROUP_C_CLASS = "com.sdkgroupc.Sdk";
    public static final String BAIDU_CLASS = "com.baidu.mobad.video.XAdManager";
    public static final String PANGLE_CLASS = "com.bytedance.sdk.openadsdk.TTAdSdk";
    public static final String SDK_GROUP_F_CLASS = "com.sdkgroupf.Sdk";
    public static final String PANGLE_BIDDING_CLASS = "com.bytedance.sdk.openadsdk.TTAdManager";
    public static final String PLAYABLEADS_CLASS_1 = "com.playableads.PlayableAds";
    public static final String PLAYABLEADS_CLASS_2 = "com.playableads.PlayPreloadingListener";
    /**
     * The same simple names as the two PLAYABLEADS classes, one package down under inner; finding
     * one pair says nothing about the other.
     */
    public static final String PLAYABLEADS_INNER_CLASS_1 = "com.playableads.inner.PlayableAds";
    public static final String PLAYABLEADS_INNER_CLASS_2 = "com.playableads.inner.PlayPreloadingListener";
    public static final String SMAATO_CLASS = "com.smaato.sdk.core.SmaatoSdk";
    public static final String TENCENT_CLASS = "com.qq.e.comm.managers.status.SDKStatus";
    public static final String UNITY_CLASS = "com.unity3d.ads.UnityAds";
    public static final String VK_CLASS = "com.my.target.ads.InterstitialAd";
    public static final String VUNGLE_CLASS = "com.vungle.warren.Vungle";

    /**
     * Every file part starts with "dex_"; FACEBOOK_FILE and ONEWAY_FILE end in ".jar", while
     * SDK_GROUP_FILE is "dex_oneway" without it.
     */
    public static final String ADCOLONY_FILE = "dex_adcolony";
    public static final String AMAZON_FILE = "dex_amazon";
    public static final String APPLOVIN_FILE = "dex_applovin";
    public static final String CHARTBOOST_FILE = "dex_chartboost";
    public static final String FACEBOOK_FILE = "dex_facebook.jar";
    public static final String IRONSOURCE_FILE = "dex_ironsource";
    public static final String MAIO_FILE = "dex_maio";
    public static final String NEND_FILE = "dex_nend";
    public static final String ONEWAY_FILE = "dex_oneway.jar";
    public static final String PLAYABLEADS_FILE = "dex_playableads";
    public static final String SDK_GROUP_FILE = "dex_oneway";
    public static final String SDK_GROUP_C_FILE = "dex_sdk_group_c";
    public static final String BAIDU_FILE = "dex_baidu";
    public static final String SDK_GROUP_F_FILE = "dex_sdk_group_f";
    /**
     * Tencent's file part says "gdt", like the GDT network key, not like TENCENT_CLASS's package.
     */
    public static final String TENCENT_FILE = "dex_gdt";
    public static final String UNITY_FILE = "dex_unity";
    public static final String VK_FILE = "dex_vk";
    public static final String VUNGLE_FILE = "dex_vungle";

    /**
     * The version field name for version classes with no field constant of their own here;
     * AppLovin and sdk_group_f read "VERSION" instead.
     */
    public static final String VERSION_FIELD = "VERSION_NAME";
    /**
     * The same class as APPLOVIN_CLASS: AppLovin's version is read from its main SDK class, not
     * from a BuildConfig like most others here.
     */
    public static final String APPLOVIN_VERSION_CLASS = "com.applovin.sdk.AppLovinSdk";
    public static final String APPLOVIN_VERSION_FIELD = "VERSION";
    public static final String FACEBOOK_VERSION_CLASS = "com.facebook.ads.BuildConfig";
    public static final String PLAYABLEADS_VERSION_CLASS = "com.playableads.BuildConfig";
    public static final String SDK_GROUP_F_VERSION_CLASS = "com.sdkgroupf.BuildConfig";
    public static final String SDK_GROUP_F_VERSION_FIELD = "VERSION";
    public static final String VK_VERSION_CLASS = "com.my.target.common.MyTargetVersion";
    public static final String VUNGLE_VERSION_CLASS = "com.vungle.warren.BuildConfig";
}
