/*
 * Encodes bytes as Base64 on a single line for payment request parameters.
 */
package zty.sdk.alipay;

/**
 * 支付请求参数编码
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
