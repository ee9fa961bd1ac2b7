/*
 * Integer codes for the server environment held in SdkConfig; Q1Sdk.isDebug compares against
 * ENV_DEBUG.
 */
package com.q1.sdk.constant;

public class Environment {

    public static final int ENV_PRO = 0;

    public static final int ENV_EA = 1;

    public static final int ENV_SA = 2;

    //审核环境
    public static final int ENV_REVIEW = 3;

    /**
     * Q1Sdk.isDebug returns true only when the configured environment equals this value.
     */
    public static final int ENV_DEBUG = 4;

    public static final int ENV_TULONG = 5;

    public static final int ENV_QIANYANG = 6;
}
