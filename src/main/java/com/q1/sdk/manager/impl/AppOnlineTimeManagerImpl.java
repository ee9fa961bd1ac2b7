/*
 * Counts the seconds the app spends resumed. The constructor starts a background thread that adds
 * one tick per loop and then sleeps for one second. onResume and onPause only flip the flag the
 * loop checks. getAppOnlineTime returns the count and sets it back to zero.
 */
package com.q1.sdk.manager.impl;

import com.q1.sdk.manager.AppOnlineTimeManager;

public class AppOnlineTimeManagerImpl implements Runnable, AppOnlineTimeManager {

    public static final String TAG = "AppOnlineTimeManager";
    private volatile long mAppOnlineTime = 0;
    private boolean mResume = false;


    public AppOnlineTimeManagerImpl() {
        try {
            Thread thread = new Thread(this);
            thread.start();
        } catch (Exception ignored) {

        }
    }

    @Override
    public synchronized long getAppOnlineTime() {
        // The value is read and then reset: 90 resumed seconds returns 90, and the next read
        // starts again from 0.
        long time = mAppOnlineTime;
        mAppOnlineTime = 0;
        return time;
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
    public void run() {
        while (true) {
            if (mResume) {
                synchronized (this) {
                    mAppOnlineTime++;
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {

            }

        }

    }


}
