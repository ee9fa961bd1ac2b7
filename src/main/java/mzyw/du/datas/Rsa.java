/*
 * Exposes the UTF-8 MD5 digest used for signing.
 */
package mzyw.du.datas;

/**
 * 签名工具：小写十六进制 MD5
 */
public class Rsa {

    public static String getMD5(String text) {
        return zty.sdk.utils.Rsa.getMD5(text, "UTF-8");
    }
}
