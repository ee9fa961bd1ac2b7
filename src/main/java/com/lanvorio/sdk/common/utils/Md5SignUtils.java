/*
 * Joins the six values in parameter order with no separator and hands the text to Rsa.getMD5; a
 * null argument enters the text as the word null.
 */
package com.lanvorio.sdk.common.utils;

import zty.sdk.utils.Rsa;

public class Md5SignUtils {

    /** 支付签名：各字段依次相连后取 MD5 */
    public static String shenzhoufu_Md5(String partnerId, String qd, String appId, String appFeeId, String payType, String key) {
        return Rsa.getMD5(partnerId + qd + appId + appFeeId + payType + key, "UTF-8");
    }
}
