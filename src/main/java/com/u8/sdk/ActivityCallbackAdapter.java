/*
 * U8SDK.setActivityCallback registers one instance; its onPause and onResume do nothing unless
 * overridden.
 */
package com.u8.sdk;

/**
 * 游戏 Activity 生命周期回调，按需覆写
 */
public class ActivityCallbackAdapter {

    public void onPause() {
    }

    public void onResume() {
    }
}
