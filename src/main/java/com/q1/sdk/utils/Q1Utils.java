/*
 * Static shortcuts that pull device, channel and environment values from ObjectPoolController
 * services and Q1Sdk.
 */
package com.q1.sdk.utils;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.helper.HMACSHA256Helper;

public class Q1Utils {

    public static String uuid() {
        return ObjectPoolController.getDeviceManager().getUuid();
    }

    public static String imeiMD5() {
        String imei = ObjectPoolController.getDeviceManager().getImei();
        // A null or empty IMEI gives "" instead of a hash, so callers never receive a digest of
        // nothing.
        return TextUtils.isEmpty(imei) ? "" : HMACSHA256Helper.getMD5(imei);
    }

    public static String radid() {
        return ObjectPoolController.getChannelService().getRadid();
    }

    public static String rsid() {
        return ObjectPoolController.getChannelService().getRsid();
    }

    public static boolean isSimulator() {
        return Q1Sdk.sharedInstance().isSimulator();
    }

    public static boolean packageInstalled(String packageName) {
        try {
            // Flags 0 asks only whether the package exists; NameNotFoundException means it does
            // not, and other exceptions propagate.
            Q1Sdk.sharedInstance().getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
