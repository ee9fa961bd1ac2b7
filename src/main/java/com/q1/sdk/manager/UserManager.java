package com.q1.sdk.manager;

/**
 * 当前用户的状态
 */
public interface UserManager {
    /** 实名认证状态，未登录为 0 */
    int getIdAuth();
}
