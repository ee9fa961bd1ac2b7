/*
 * Holds the signed-in user's tokens, current profile and saved account history. After a login,
 * AccountServiceImpl calls saveToken and then saveAccountInfo. The other members query session
 * validity and visitor status, and record authentication status together with an age.
 */
package com.q1.sdk.service;

import com.q1.sdk.entity.AccountInfo;
import com.q1.sdk.entity.UserInfo;


/**
 * 用户令牌、当前用户与账号历史
 */
public interface UserService {

    void deleteAccount(AccountInfo.Account account);

    String getAccessToken();

    AccountInfo getAccountInfo();

    String getRefreshToken();

    String getToken();

    UserInfo getUserInfo();

    boolean isOldUser();

    boolean isSessionValid();

    boolean isVisitor();

    UserInfo latestUserInfo();

    void saveAccountInfo(String username, String password, long currentTimeMillis);

    void saveToken(String accessToken, String refreshToken);

    void saveUserInfo(UserInfo userInfo);

    void updateAuthStatus(int isAuthed, int age);
}
