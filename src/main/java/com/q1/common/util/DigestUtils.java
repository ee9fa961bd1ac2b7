/*
 * Decodes Base64 with Android's default flags and reads the bytes as UTF-8; input that is not
 * valid Base64 makes Base64.decode throw IllegalArgumentException.
 */
package com.q1.common.util;

import android.util.Base64;

public class DigestUtils {

    public static String base64DecodeToString(String content) throws java.io.UnsupportedEncodingException {
        return new String(Base64.decode(content, Base64.DEFAULT), "UTF-8");
    }
}
