/*
 * ViewManagerImpl calls onAgree only after saving the agreement, and onDisagree without saving
 * anything.
 */
package com.q1.sdk.callback;

/**
 * 渠道隐私政策弹窗的选择
 */
public interface PrivacyPolicyCallback {
    void onAgree();

    void onDisagree();
}
