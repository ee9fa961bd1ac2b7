/*
 * Reports whether the active network is connected, using the application context held by Q1Sdk; a
 * missing connectivity service and no active network both count as offline.
 */
package com.q1.sdk.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.q1.sdk.core.Q1Sdk;

public class NetWorkHelper {

    public static boolean getNetworkStatus() {
        ConnectivityManager manager = (ConnectivityManager) Q1Sdk.sharedInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
