package com.valdetor.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value strings in one SharedPreferences file. init must run before the first read or write.
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "valdetor_prefs";

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs.getString(key, "");
    }
}
