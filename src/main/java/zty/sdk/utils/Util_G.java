/*
 * Sends debug text to Logcat only while the static isDebug flag, true by default, is set; debug
 * uses tag ZTY.
 */
package zty.sdk.utils;

import android.util.Log;

public class Util_G {

    public static boolean isDebug = true;

    public static void debug(String msg) {
        debug_i("ZTY", msg);
    }

    public static void debug_i(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }
}
