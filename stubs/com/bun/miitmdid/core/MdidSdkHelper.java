// Stand-in for the device-identifier library (not served by any registry): the device's anonymous
// id is one random UUID per install, kept in the app's preferences.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MdidSdkHelper {

    public static String getOaid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
        if (!sp.contains("oaid")) {
            sp.edit().putString("oaid", UUID.randomUUID().toString()).apply();
        }
        return sp.getString("oaid", "");
    }
}
