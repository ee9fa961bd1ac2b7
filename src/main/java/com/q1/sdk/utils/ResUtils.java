/*
 * Looks up string resources through Q1Sdk's application context instead of a caller's context.
 */
package com.q1.sdk.utils;

import com.q1.sdk.core.Q1Sdk;

public class ResUtils {

    public static String getString(int id) {
        return Q1Sdk.sharedInstance().getApplicationContext().getString(id);
    }
}
