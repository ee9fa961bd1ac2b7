/*
 * Closes a Closeable when it is not null and swallows any exception from close, so finally blocks
 * can call it without their own try.
 */
package com.q1.common.util;

import java.io.Closeable;

public class ObjectUtils {

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
