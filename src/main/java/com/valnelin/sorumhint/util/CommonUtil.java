package com.valnelin.sorumhint.util;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

/**
 * Small helpers for JSON, preferences and logging.
 */
public class CommonUtil {

    /** The value of key as a string, or "" when it is missing or null. */
    public static String getJsonString(JSONObject record, String key) {
        // isNull is checked first because optString would turn a JSON null into the text "null".
        return record.isNull(key) ? "" : record.optString(key);
    }

    public static void setSharedPreferences(SharedPreferences spf, String key, boolean value) {
        // commit writes synchronously and blocks the calling thread until the value is stored.
        spf.edit().putBoolean(key, value).commit();
    }

    public static void setSharedPreferences(SharedPreferences spf, String key, long value) {
        spf.edit().putLong(key, value).commit();
    }

    public static void logPrintStackTrace(Exception e) {
        Log.e("sorumhint", "", e);
    }
}
