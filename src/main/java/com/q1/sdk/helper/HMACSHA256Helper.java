/*
 * Turns byte arrays into hex text and builds two digests on top of that: an MD5 of a UTF-8 string
 * and an HMAC-SHA256 of a message under a secret. Both digest methods catch every exception and
 * return an empty string instead of throwing, so callers always get text back.
 */
package com.q1.sdk.helper;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA256Helper {

    /**
     * Each byte is masked with 255 to get a value from 0 to 255, then padded to two lowercase hex
     * digits. For example, byte -1 becomes ff and byte 10 becomes 0a. A null array yields an empty
     * string because the loop condition checks for it.
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; bytes != null && i < bytes.length; ++i) {
            String hex = Integer.toHexString(255 & bytes[i]);
            if (hex.length() == 1) {
                builder.append('0');
            }

            builder.append(hex);
        }

        return builder.toString().toLowerCase();
    }

    /**
     * Uses the same two-digit encoding but in upper case. A negative byte is shifted up by 256, so
     * -1 becomes 255 and prints FF. Unlike byteArrayToHexString, it does not check for null.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase(Locale.getDefault());
    }

    public static String getMD5(String str) {
        String cacheKey = "";
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
            cacheKey = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lowercasing undoes bytesToHex's upper case, so the result matches byteArrayToHexString's
        // format: 32 lowercase hex characters for the 16-byte MD5 digest.
        return cacheKey.toLowerCase(Locale.getDefault());
    }

    public static void main(String[] args) throws Exception {
    }

    public static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // Both the key and the message are encoded with the platform default charset, unlike
            // getMD5, which names UTF-8, so the hash of non-ASCII text depends on that default.
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");//生成密钥
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());//完成 Mac 操作
            // The 32-byte MAC becomes 64 lowercase hex characters.
            hash = byteArrayToHexString(bytes);
        } catch (Exception e) {
            System.out.println("Error HmacSHA256 ===========" + e.getMessage());
        }
        return hash;
    }
}
