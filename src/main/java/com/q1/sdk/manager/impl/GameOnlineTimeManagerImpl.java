/*
 * Counts seconds of play on its own background thread, adding a tick only while the app is resumed
 * and a role is logged in. getAppOnlineTime returns the count and resets it to zero. login sets
 * the login flag, and reportOldRoleOnlineTime clears it between an SDK pause and resume.
 */
package com.q1.sdk.manager.impl;

import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.manager.GameOnlineTimeManager;
import com.q1.sdk.utils.Q1LogUtils;

public class GameOnlineTimeManagerImpl implements GameOnlineTimeManager, Runnable {

    public static final String TAG = "GameOnlineTimeManager";

    private volatile long mGameOnlineTime = 0;

    private boolean mResume = false;
    private boolean mLogin = false;

    public GameOnlineTimeManagerImpl() {
        try {
            Thread thread = new Thread(GameOnlineTimeManagerImpl.this);
            thread.start();
        } catch (Exception ignored) {

        }
    }

    @Override
    public synchronized long getAppOnlineTime() {
        long time = mGameOnlineTime;
        mGameOnlineTime = 0;
        return time;
    }

    @Override
    public void login(String roleName, String roleId, int serverId) {
        Q1LogUtils.d("角色： " + roleName + "登录");
        mLogin = true;
    }

    @Override
    public void onPause() {
        mResume = false;
    }

    @Override
    public void onResume() {
        mResume = true;

    }

    @Override
    public void reportOldRoleOnlineTime() {

        // The SDK pause runs while the login flag is still set; after it, no seconds accrue, even
        // while resumed, until login is called again.
        Q1Sdk.sharedInstance().onPause();
        mLogin = false;
        Q1Sdk.sharedInstance().onResume();
    }

    @Override
    public void run() {
        while (true) {
            if (mResume && mLogin) {
                synchronized (this) {
                    mGameOnlineTime++;
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

    }
}
