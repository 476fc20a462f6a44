/*
 * Writes debug and error lines to android.util.Log, always under the tag Valdetor.
 */
package com.valdetor.base.utils;

import android.util.Log;

public class SLog {

    private static final String TAG = "Valdetor";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
