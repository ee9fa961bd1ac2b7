// Stand-in for the device-id library's loader (not served by any registry):
// there is no native library to load; it keeps the context it was handed.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static Context context;

    public static void InitEntry(Context ctx) {
        context = ctx;
    }
}
