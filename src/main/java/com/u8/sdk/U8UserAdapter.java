/*
 * Abstract contract for a channel user plugin: support checks, login, account switching, role data
 * submission and exit.
 */
package com.u8.sdk;

/**
 * 渠道用户插件
 */
public abstract class U8UserAdapter {

    public abstract boolean isSupportMethod(String methodName);

    public abstract void login();

    public abstract void switchLogin();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract void exit();
}
