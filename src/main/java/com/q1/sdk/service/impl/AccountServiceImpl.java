/*
 * Turns a login into saved state through the shared UserService taken from ObjectPoolController.
 */
package com.q1.sdk.service.impl;

import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.service.AccountService;
import com.q1.sdk.service.UserService;

public class AccountServiceImpl implements AccountService {

    /** 保存令牌（解析出当前用户）并记入账号历史 */
    @Override
    public void onLoginSuccess(String username, String password, String accessToken, String refreshToken) {
        UserService userService = ObjectPoolController.getUserService();
        userService.saveToken(accessToken, refreshToken);
        // The current epoch milliseconds become the timestamp of the account history entry.
        userService.saveAccountInfo(username, password, System.currentTimeMillis());
    }
}
