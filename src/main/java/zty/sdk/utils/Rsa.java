/*
 * Hashes text, encoded in the given charset, with MD5 and hex-encodes the digest; any failure,
 * such as an unknown charset, becomes an unchecked IllegalStateException.
 */
package zty.sdk.utils;

import com.q1.sdk.helper.HMACSHA256Helper;

import java.security.MessageDigest;

/**
 * 支付签名：按给定字符集取小写十六进制 MD5
 */
public class Rsa {

    public static String getMD5(String text, String charset) {
        try {
            return HMACSHA256Helper.byteArrayToHexString(MessageDigest.getInstance("MD5").digest(text.getBytes(charset)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
