/*
 * Copies six same-named keys from JSON text into a new WXInfo; a missing key becomes an empty
 * string through optString, and text that does not parse as a JSON object returns null instead of
 * throwing.
 */
package com.lanvorio.sdk.wx;

import org.json.JSONObject;

final class WXJsonParser {

    static WXInfo parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            WXInfo info = new WXInfo();
            info.pay_Type = obj.optString("pay_Type");
            info.prepay_url = obj.optString("prepay_url");
            info.prepay_id = obj.optString("prepay_id");
            info.orderId = obj.optString("orderId");
            info.token_ID = obj.optString("token_ID");
            info.agentId = obj.optString("agentId");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
