/*
 * Builds a new mutable map on each call holding two headers: the Android release as User-Agent,
 * and the app's package name.
 */
package com.lanvorio.sdk.common.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaderUtils {

    public static Map<String, String> getHeadersByDefault(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Android " + Build.VERSION.RELEASE);
        headers.put("package_name", context.getPackageName());
        return headers;
    }
}
