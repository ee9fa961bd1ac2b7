package com.q1.sdk.callback;

/**
 * 游戏接收 SDK 结果的回调
 */
public interface Q1Callback {
    void onResult(int code, String message);
}
