/*
 * Declares the calls one reporting channel must accept: lifecycle hooks, init with a Context and
 * InitConfig, role and account events from EventParams or plain values, user-profile updates,
 * super properties and free-form events. Several methods take properties as JSON text, and
 * profileSet and profileSetOnce each come in a JSON-text form and a single property-value form.
 */
package com.q1.sdk.report;

import android.content.Context;
import com.q1.sdk.entity.EventParams;


/**
 * 一个数据上报渠道
 */
public interface IReporter {

    void clearSuperProperties();

    void createRole(EventParams eventParams);

    void init(Context context, InitConfig initConfig);

    void levelUp(int newLevel);

    void login(String id);

    void onCreate();

    void onPause();

    void onResume();

    void profileAppend(String property, Object value);

    void profileIncrement(String property, long value);

    void profileSet(String jsonProperties);

    void profileSet(String property, Object value);

    void profileSetOnce(String jsonProperties);

    void profileSetOnce(String property, Object value);

    void registerSuperProperties(String jsonProperties);

    void roleLogin(EventParams eventParams);

    void trackEvent(String eventName, String jsonProperties);

    void updateName(String newName);

    void updateTotalRevenue(long totalRevenue);

    void vipLevelUp(int newVipLevel);
}
