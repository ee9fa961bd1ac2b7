/*
 * Thin wrapper over android.util.Log, so all SDK messages share one tag that can be filtered.
 */
package com.q1.sdk.utils;

import android.util.Log;

public class Q1LogUtils {
    private static final String TAG = "Q1SDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
