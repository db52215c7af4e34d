package com.up.ads.core.config;

import android.content.Context;

import com.up.ads.adapter.model.AdConfig;
import com.up.ads.adapter.model.AdFormat;
import com.up.ads.tool.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's settings, read from the assets file; until then every switch is off and no network
 * is configured.
 */
public class AdsConfig {

    private static final String FILE = "ads_config.json";
    /**
     * Starts as empty settings, so getInstance never returns null.
     */
    private static AdsConfig instance = new AdsConfig();

    public boolean newBiddingOpen;
    public boolean coppaEnabled;
    public List<AdConfig> rewardVideoConfigs = new ArrayList<>();

    public static AdsConfig getInstance() {
        return instance;
    }

    /**
     * Entries of the reward video list use AdConfig's own field names. A file that can't be read
     * leaves the settings in force as they were.
     */
    public static void load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            // The whole file is read as UTF-8 text.
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Built in a fresh object and swapped in only at the end, so an error partway through
            // leaves the earlier settings whole.
            AdsConfig config = new AdsConfig();
            // optBoolean gives false for a missing key.
            config.newBiddingOpen = json.optBoolean("newBiddingOpen");
            config.coppaEnabled = json.optBoolean("coppaEnabled");
            // getJSONArray throws when the list is missing, so a file without rewardVideoConfigs
            // is rejected as a whole.
            JSONArray list = json.getJSONArray("rewardVideoConfigs");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                AdConfig adConfig = new AdConfig(AdFormat.REWARDVIDEO);
                // optString gives an empty string for a missing field instead of null.
                adConfig.network = item.optString("network");
                adConfig.appId = item.optString("appId");
                adConfig.adUnitId = item.optString("adUnitId");
                adConfig.appSignature = item.optString("appSignature");
                adConfig.chartboostSlot = item.optString("chartboostSlot");
                config.rewardVideoConfigs.add(adConfig);
            }
            instance = config;
        } catch (IOException | JSONException e) {
            LogHelper.w("AdsConfig failed to read " + FILE + ": " + e.getMessage());
        }
    }
}
