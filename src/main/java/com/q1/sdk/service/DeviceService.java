/*
 * Reads device identifiers and environment details; only the OAID arrives through a callback
 * rather than a return value.
 */
package com.q1.sdk.service;

import com.q1.sdk.callback.InnerCallback;


/**
 * 读取设备标识与环境
 */
public interface DeviceService {

    String getAndroidId();

    String getAppVersion();

    String getImei();

    String getIpAddress(boolean useIPv4);

    String getLocalMac();

    void getOaidAsyc(InnerCallback<String> callback);

    String getPhoneNumber();

    String getSdkVersion();

    boolean isSimulator();
}
