/*
 * Two public mutable fields with no defaults or checks; both start null.
 */
package com.q1.sdk.report;

/**
 * 上报渠道的初始化参数
 */
public class InitConfig {
    public String appId;
    public String serverUrl;
}
