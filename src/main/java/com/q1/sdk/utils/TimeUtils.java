/*
 * Formats the current wall-clock time with StringUtil's yyyy-MM-dd HH:mm:ss pattern.
 */
package com.q1.sdk.utils;

public class TimeUtils {

    public static String currentTime() {
        return StringUtil.timeStampDate(System.currentTimeMillis());
    }
}
