/*
 * Each accessor looks up one manifest meta-data key through the shared get helper and returns it
 * as a string.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.q1.sdk.core.Q1Sdk;

/**
 * 读取应用 manifest 中的 SDK 参数（meta-data）
 */
public class Q1MetaUtils {

    private static String get(String key) {
        try {
            Context context = Q1Sdk.sharedInstance().getApplicationContext();
            // Queries the package manager again on every call; nothing is cached.
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            // Non-string values are converted, so a numeric entry 12345 becomes "12345"; a missing
            // key or a missing meta-data bundle gives "".
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            // Lookup failures also return "", so callers cannot tell a failure from an absent key.
            return "";
        }
    }

    public static String appId() {
        return get("Q1_APP_ID");
    }

    public static String appKey() {
        return get("Q1_APP_KEY");
    }

    public static String toutiaoAppId() {
        return get("Q1_TOUTIAO_APPID");
    }

    public static String pid() {
        return get("Q1_PID");
    }

    public static String sensorsServerUrl() {
        return get("Q1_SENSORS_SERVER_URL");
    }

    public static String thinkingAppId() {
        return get("Q1_THINKING_APP_ID");
    }

    public static String thinkingServerUrl() {
        return get("Q1_THINKING_SERVER_URL");
    }
}
