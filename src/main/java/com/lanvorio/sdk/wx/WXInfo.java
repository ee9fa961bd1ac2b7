/*
 * Holds six string fields read from a payment JSON answer; they are package-private so
 * WXJsonParser in this package fills them directly, while other packages only get getters.
 */
package com.lanvorio.sdk.wx;

public class WXInfo {
    String pay_Type;
    String prepay_url;
    String prepay_id;
    String orderId;
    String token_ID;
    String agentId;

    public String getPay_Type() { return pay_Type; }
    public String getPrepay_url() { return prepay_url; }
    public String getPrepay_id() { return prepay_id; }
    public String getOrderId() { return orderId; }
    public String getToken_ID() { return token_ID; }
    public String getAgentId() { return agentId; }
}
