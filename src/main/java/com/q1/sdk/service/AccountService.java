/*
 * Receives the credentials and tokens of a successful account login.
 */
package com.q1.sdk.service;

/**
 * 账号登录结果的处理
 */
public interface AccountService {
    void onLoginSuccess(String username, String password, String accessToken, String refreshToken);
}
