/*
 * Reads the real-name status from the user service's current UserInfo and returns 0 when none is
 * held, the same value UserInfo stores for a missing status.
 */
package com.q1.sdk.manager.impl;

import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.manager.UserManager;

public class UserManagerImpl implements UserManager {

    @Override
    public int getIdAuth() {
        UserInfo userInfo = ObjectPoolController.getUserService().getUserInfo();
        return userInfo == null ? 0 : userInfo.getReadNameStatus();
    }
}
