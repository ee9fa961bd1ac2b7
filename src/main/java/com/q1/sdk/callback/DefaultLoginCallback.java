/*
 * Remembers the username and password of one register or login request; failure shows the server
 * message as a tip, while success hands both credentials and both tokens to the account service
 * and then reports code 0 with the username through the game's Q1Callback.
 */
package com.q1.sdk.callback;

import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.utils.Q1ToastUtils;

/**
 * 注册/登录成功后保存令牌与账号历史，并通知游戏
 */
public class DefaultLoginCallback implements InnerCallback<String[]> {
    private final String mUsername;
    private final String mPassword;

    public DefaultLoginCallback(String username, String password) {
        mUsername = username;
        mPassword = password;
    }

    @Override
    public void onFailure(int code, String message) {
        Q1ToastUtils.showTips(message);
    }

    /** data 为 [accessToken, refreshToken] */
    @Override
    public void onSuccess(String[] data, String message) {
        // data needs at least two elements; registerByPassword in HttpHelper always supplies two,
        // filling a missing token with an empty string.
        ObjectPoolController.getAccountService().onLoginSuccess(mUsername, mPassword, data[0], data[1]);
        Q1Sdk.sharedInstance().getCallback().onResult(0, mUsername);
    }
}
