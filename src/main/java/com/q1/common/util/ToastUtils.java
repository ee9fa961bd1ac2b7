/*
 * Shows a short toast on the Context saved by AndroidLibrary.init, so init must run first.
 */
package com.q1.common.util;

import android.widget.Toast;

import com.q1.common.AndroidLibrary;

public class ToastUtils {

    public static void makeText(String msg) {
        Toast.makeText(AndroidLibrary.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
