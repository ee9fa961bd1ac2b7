/*
 * Shows a tip message as a toast through the common ToastUtils helper.
 */
package com.q1.sdk.utils;

import com.q1.common.util.ToastUtils;

public class Q1ToastUtils {

    public static void showTips(String msg) {
        ToastUtils.makeText(msg);
    }
}
