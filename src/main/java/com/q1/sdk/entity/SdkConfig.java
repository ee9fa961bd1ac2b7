/*
 * Pairs the environment number with the game's result callback; only the environment has a setter,
 * so the callback is fixed when the object is built.
 */
package com.q1.sdk.entity;

import com.q1.sdk.callback.Q1Callback;

/**
 * 游戏传给 init 的配置：环境与结果回调
 */
public class SdkConfig {
    private int environment;
    private Q1Callback callback;

    public SdkConfig(int environment, Q1Callback callback) {
        this.environment = environment;
        this.callback = callback;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public Q1Callback getCallback() {
        return callback;
    }
}
