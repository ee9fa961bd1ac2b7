/*
 * Wraps the "q1sdk" preferences file with typed getters and setters, kept apart from the channel
 * and report stores.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.sdk.core.Q1Sdk;

/**
 * SDK 自己的本地存储：令牌、oaid、手机号、渠道隐私政策是否已同意
 */
public class Q1SpUtils {

    private static SharedPreferences sp() {
        return Q1Sdk.sharedInstance().getApplicationContext().getSharedPreferences("q1sdk", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply writes to disk asynchronously, but the next getter sees the new value at once.
        sp().edit().putString(key, value).apply();
    }

    /**
     * Each string getter returns "" when nothing has been saved.
     */
    public static String getAccessToken() { return sp().getString("access_token", ""); }
    public static void saveAccessToken(String token) { put("access_token", token); }
    public static String getRefreshToken() { return sp().getString("refresh_token", ""); }
    public static void saveRefreshToken(String token) { put("refresh_token", token); }
    public static String getOaid() { return sp().getString("oaid", ""); }
    public static void saveOaid(String oaid) { put("oaid", oaid); }
    public static void savePhone(String phone) { put("phone", phone); }

    public static boolean shouldShowChannelPrivacyPolicy() {
        // Inverted flag: it stays true until saveChannelPrivacyPolicyAgreed runs, and no method
        // here resets it.
        return !sp().getBoolean("channel_privacy_agreed", false);
    }

    public static void saveChannelPrivacyPolicyAgreed() {
        sp().edit().putBoolean("channel_privacy_agreed", true).apply();
    }
}
