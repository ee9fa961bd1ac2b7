/*
 * Stores strings in the private SharedPreferences file "zty_sdk"; getInstance makes a new wrapper
 * on each call, but all of them use that one file.
 */
package zty.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {

    private final SharedPreferences preferences;

    private LocalStorage(Context context) {
        preferences = context.getSharedPreferences("zty_sdk", Context.MODE_PRIVATE);
    }

    public static LocalStorage getInstance(Context context) {
        return new LocalStorage(context.getApplicationContext());
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // null for a key never stored.
        return preferences.getString(key, null);
    }
}
