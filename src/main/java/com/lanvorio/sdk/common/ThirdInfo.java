/*
 * Holds the text fields of one third-party payment order behind plain getters and setters with no
 * checks; every field starts null and money is kept as a string, so any parsing or formatting
 * falls to whoever reads it.
 */
package com.lanvorio.sdk.common;

/**
 * 第三方支付订单信息
 */
public class ThirdInfo {
    /**
     * partnerId, qd, appId, appFeeId, payType and key share names and order with the six
     * parameters that Md5SignUtils.shenzhoufu_Md5 joins into its signature, key last.
     */
    private String partnerId;
    private String qd;
    private String appId;
    private String appFeeId;
    private String payType;
    private String key;
    private String cpparam;
    private String money;
    private String packageName;
    private String appName;
    private String priciePointName;

    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
    public String getQd() { return qd; }
    public void setQd(String qd) { this.qd = qd; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppFeeId() { return appFeeId; }
    public void setAppFeeId(String appFeeId) { this.appFeeId = appFeeId; }
    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getCpparam() { return cpparam; }
    public void setCpparam(String cpparam) { this.cpparam = cpparam; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getPriciePointName() { return priciePointName; }
    public void setPriciePointName(String priciePointName) { this.priciePointName = priciePointName; }
}
