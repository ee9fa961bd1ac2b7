/*
 * Keeps the last known role snapshot in the "q1report" preferences, so later reports can read
 * fields that an event did not carry.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.q1.sdk.entity.EventParams;
import com.q1.sdk.report.Reporter;

/**
 * 上报用的角色信息：每次用户事件保存它带有的角色字段，其余字段保留之前的值，供后续事件取用；
 * 换了角色（角色 id 不同）时，等级和 VIP 等级按事件所给保存，0 也算
 */
public class ReportSpUtils {

    /**
     * Opens preferences through Reporter's application context, not Q1Sdk's as the other stores
     * do.
     */
    private static SharedPreferences sp() {
        return Reporter.getInstance().getApplicationContext().getSharedPreferences("q1report", Context.MODE_PRIVATE);
    }

    public static void save(EventParams params) {
        // Compared with the id saved before this call, which defaults to "0". For example, with
        // "r1" and level 30 stored, an event with role "r2" and level 0 saves level 0, while an
        // event with role "r1" and level 0 keeps 30.
        boolean otherRole = !TextUtils.isEmpty(params.getRoleId()) && !params.getRoleId().equals(id());
        SharedPreferences.Editor editor = sp().edit();
        if (!TextUtils.isEmpty(params.getRoleId())) {
            editor.putString("id", params.getRoleId());
        }
        if (!TextUtils.isEmpty(params.getRoleName())) {
            editor.putString("name", params.getRoleName());
        }
        // Levels of zero or below are saved only when the role changes.
        if (otherRole || params.getRoleLevel() > 0) {
            editor.putInt("level", params.getRoleLevel());
        }
        if (otherRole || params.getVipLevel() > 0) {
            editor.putInt("vip_level", params.getVipLevel());
        }
        if (!TextUtils.isEmpty(params.getServerId())) {
            editor.putString("server_id", params.getServerId());
        }
        if (!TextUtils.isEmpty(params.getGameUserId())) {
            editor.putString("game_user_id", params.getGameUserId());
        }
        editor.apply();
    }

    /**
     * Defaults are "0" for role id and game user id, "" for name and server, and 0 for both
     * levels.
     */
    public static String id() { return sp().getString("id", "0"); }
    public static String name() { return sp().getString("name", ""); }
    public static int level() { return sp().getInt("level", 0); }
    public static int vipLevel() { return sp().getInt("vip_level", 0); }
    public static String serverId() { return sp().getString("server_id", ""); }
    public static String gameUserId() { return sp().getString("game_user_id", "0"); }

    /** 首次启动为 1，saveFirst 之后为保存的值 */
    public static int isFirst() { return sp().getInt("first", 1); }
    public static void saveFirst(int first) { sp().edit().putInt("first", first).apply(); }
}
