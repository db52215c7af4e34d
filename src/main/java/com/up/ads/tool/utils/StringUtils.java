/*
 * Turns a string map into its JSON object text with org.json.
 */
package com.up.ads.tool.utils;

import org.json.JSONObject;

import java.util.Map;

public class StringUtils {

    public static String convertMapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
