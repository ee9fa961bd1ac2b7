/*
 * BcReporter adds getUuid's value to every event it sends.
 */
package com.q1.sdk.manager;


/**
 * 设备信息：uuid、imei、oaid、模拟器判断与退出
 */
public interface DeviceManager {

    void exit();

    String getImei();

    String getOaidSync();

    String getUuid();

    boolean isSimulator();
}
