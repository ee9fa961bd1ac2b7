/*
 * Reads the app's manifest meta-data once at construction and serves values by key.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 游戏参数：应用 manifest 中的 meta-data
 */
public class SDKParams {

    private final Bundle values;

    public SDKParams(Context context) {
        try {
            values = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped as an unchecked exception, so U8SDK.init needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key) {
        Object value = values == null ? null : values.get(key);
        // Missing keys give null, where Q1MetaUtils gives "".
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String key) {
        // For "12" returns 12; a missing or non-numeric value throws NumberFormatException.
        return Integer.parseInt(getString(key));
    }
}
