/*
 * ViewManagerImpl builds both dialogs on the activity returned by Q1Sdk.
 */
package com.q1.sdk.manager;

import com.q1.sdk.callback.PrivacyPolicyCallback;

/**
 * SDK 的弹窗
 */
public interface ViewManager {
    /** 账号注册后提示改用手机号（type 0）或一键登录（type 1） */
    void showRegisterPrompt(int type, boolean isBind, String username);

    void showChannelPrivacyPolicy(PrivacyPolicyCallback callback);
}
