/*
 * Contract for an online-time counter that pause and resume calls switch on and off.
 */
package com.q1.sdk.manager;

public interface AppOnlineTimeManager {

    long getAppOnlineTime();

    void onPause();

    void onResume();
}
