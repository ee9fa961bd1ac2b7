/*
 * Sends the SDK's reporting calls to the ThinkingAnalyticsSDK. It builds JSON property objects for
 * tracked events and for user-profile set, set-once and increment calls. init must run first: it
 * sets mInit, and almost every entry point returns quietly while mInit is false, so calls made
 * before init, or without the library, are dropped and not queued. Role events merge a shared
 * property map, built from values cached in ReportSpUtils, with fields for that event. They then
 * go through the private trackEvent, profileSet and profileSetOnce helpers, which log and call the
 * stored SDK instance. Most failures while building or sending a report are caught and logged, or
 * dropped silently.
 */
package com.q1.sdk.report.impl;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.q1.sdk.entity.EventParams;
import com.q1.sdk.report.IReporter;
import com.q1.sdk.report.InitConfig;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;
import com.q1.sdk.utils.ReportSpUtils;
import com.q1.sdk.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thinking
 * 所有事件
 * 1.角色属性
 * 2.用户属性
 * 3.用户行为
 */
public class ThinkingReporter implements IReporter {

    /**
     * Written only by init. It becomes true once sharedInstance returns without throwing, and is
     * checked before mInstance is used, so an uninitialised reporter never touches a null
     * instance.
     */
    private boolean mInit = false;

    private ThinkingAnalyticsSDK mInstance;

    @Override
    public void clearSuperProperties() {
        if (!mInit) {
            return;
        }

        try {
            // An exception from the SDK is logged at debug level and dropped.
            getThinkingSDK().clearSuperProperties();
        } catch (Exception ignore) {
            Q1LogUtils.d("thinking clearSuperProperties: Exception");
        }
    }

    @Override
    public void createRole(EventParams eventParams) {
        if (!mInit) {
            return;
        }

        // One exception anywhere in this block skips every step after it. For example, a
        // non-numeric role id stops the method before any send, while an exception after
        // profileSetOnce leaves the set-once data sent but create_role unsent.
        try {
            // profile_setOnce
            JSONObject profileSetOnceJsonObject = new JSONObject();
            profileSetOnceJsonObject.put("first_pid", Q1MetaUtils.pid());
            profileSetOnceJsonObject.put("first_server_id", eventParams.getServerId());
            profileSetOnceJsonObject.put("first_server_name", eventParams.getServerName());

            // The role id must be a decimal integer string: "1024" becomes 1024, while "" or "abc"
            // throws NumberFormatException and ends the method in the catch below.
            profileSetOnceJsonObject.put("first_role_id", Integer.parseInt(eventParams.getRoleId()));
            profileSetOnceJsonObject.put("first_create_time", TimeUtils.currentTime());
            profileSetOnceJsonObject.put("first_area_id", 100);

            profileSetOnceJsonObject.put("first_user_id", eventParams.getGameUserId());
            profileSetOnceJsonObject.put("first_user", eventParams.getUserId());
            profileSetOnceJsonObject.put("first_game_id", Q1MetaUtils.appId());

            profileSetOnceJsonObject.put("first_radid", Q1Utils.radid());
            profileSetOnceJsonObject.put("first_rsid", Q1Utils.rsid());

            // Sent through user_setOnce, so the first_* values already on the profile are kept and
            // only missing ones are filled. That is how they keep describing the first role
            // created.
            profileSetOnce(profileSetOnceJsonObject);

            // profile_increment
            updateTotalRevenue(eventParams.getTotalRevenue());

            // create_role
            Map<String, Object> publicProperties = getPublicProperties();
            // Starts from the shared role properties and adds the creation time and device
            // identifiers. A key put here with the same name as a shared key replaces it.
            JSONObject roleProperties = new JSONObject(publicProperties);
            roleProperties.put("create_time", TimeUtils.currentTime());
            roleProperties.put("uuid", Q1Utils.uuid());
            roleProperties.put("imei_idfa", Q1Utils.imeiMD5());
            roleProperties.put("radid", Q1Utils.radid());
            roleProperties.put("rsid", Q1Utils.rsid());

            trackEvent("create_role", roleProperties);
        } catch (Exception ignore) {
            Q1LogUtils.d("thinking createRole failed");
        }
    }

    @Override
    public void init(Context context, InitConfig initConfig) {
        try {
            // Probing for the class first turns a missing library into a ClassNotFoundException,
            // which this catch handles, so mInit stays false.
            Class.forName("cn.thinkingdata.android.ThinkingAnalyticsSDK");
            mInstance = ThinkingAnalyticsSDK.sharedInstance(context,
                    initConfig.appId, initConfig.serverUrl);
            Q1LogUtils.d("[数数初始化成功]");
            mInit = true;
        } catch (Exception e) {
            Q1LogUtils.d("[未集成数数]");
            mInit = false;
        }
    }

    @Override
    public void levelUp(int newLevel) {
        if (!mInit) {
            return;
        }

        try {
            // Reads the level stored before this call. This method does not save newLevel itself,
            // so old_level is whatever ReportSpUtils last held.
            int oldLevel = ReportSpUtils.level();

            // levelup
            Map<String, Object> publicProperties = getPublicProperties();
            JSONObject levelupJsonObject = new JSONObject(publicProperties);
            levelupJsonObject.put("old_level", oldLevel);
            levelupJsonObject.put("current_level", newLevel);
            trackEvent("levelup", levelupJsonObject);

            // profile_set
            JSONObject profileSetJsonObject = new JSONObject();
            profileSetJsonObject.put("latest_level", newLevel);
            // user_set overwrites latest_level on every level-up, unlike the set-once first_*
            // fields.
            profileSet(profileSetJsonObject);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void login(String id) {
        if (!mInit) {
            return;
        }

        // Unlike most methods, the SDK login call below has no try/catch, so an exception from it
        // reaches the caller.
        Q1LogUtils.d("thinking login id: " + id);

        // 保存关联账号
        getThinkingSDK().login(id);
    }

    @Override
    public void onCreate() {
        if (!mInit) {
            return;
        }

        // Only JSONException is caught here, so any other runtime exception raised while building
        // these properties reaches the caller. trackEvent still catches its own SDK failures.
        try {
            JSONObject json = new JSONObject();
            json.put("PID", Q1MetaUtils.pid());
            json.put("imei_idfa", Q1Utils.imeiMD5());
            json.put("radid", Q1Utils.radid());
            json.put("rsid", Q1Utils.rsid());
            json.put("uuid", Q1Utils.uuid());
            // 是否为首次安装
            json.put("isFirst", ReportSpUtils.isFirst());

            // on_start
            trackEvent("on_start", json);
        } catch (JSONException ignore) {
        }
    }

    @Override
    public void onPause() {
        if (!mInit) {
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("PID", Q1MetaUtils.pid());
            json.put("imei_idfa", Q1Utils.imeiMD5());
            json.put("radid", Q1Utils.radid());
            json.put("rsid", Q1Utils.rsid());
            json.put("uuid", Q1Utils.uuid());

            // on_pause
            trackEvent("on_pause", json);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onResume() {
        if (!mInit) {
            return;
        }

        // Same as onCreate without isFirst, and, as there, only JSONException is caught.
        try {
            JSONObject json = new JSONObject();
            json.put("PID", Q1MetaUtils.pid());
            json.put("imei_idfa", Q1Utils.imeiMD5());
            json.put("radid", Q1Utils.radid());
            json.put("rsid", Q1Utils.rsid());
            json.put("uuid", Q1Utils.uuid());

            // on_resume
            trackEvent("on_resume", json);
        } catch (JSONException ignore) {
        }
    }

    /**
     * The call is accepted and discarded, even after init; nothing reaches the SDK.
     */
    @Override
    public void profileAppend(String property, Object value) {
        // do nothing
    }

    @Override
    public void profileIncrement(String property, long value) {
        if (!mInit) {
            return;
        }

        // user_add adds value to the numeric profile property. roleLogin passes 1 for total_login
        // and updateTotalRevenue passes the revenue amount for total_pay.
        getThinkingSDK().user_add(property, value);
    }

    @Override
    public void profileSet(String jsonProperties) {
        // There is no mInit check here; the private JSONObject overload makes it. A malformed
        // string prints a stack trace and sends nothing.
        try {
            profileSet(new JSONObject(jsonProperties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void profileSet(String property, Object value) {
        if (!mInit) {
            return;
        }

        try {
            // Wraps one property in a one-key object, e.g. ("latest_role_name", "Knight") becomes
            // {"latest_role_name":"Knight"}.
            JSONObject profileSetJsonObject = new JSONObject();
            profileSetJsonObject.put(property, value);
            profileSet(profileSetJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void profileSetOnce(String jsonProperties) {
        if (!mInit) {
            return;
        }

        try {
            profileSetOnce(new JSONObject(jsonProperties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void profileSetOnce(String property, Object value) {
        if (!mInit) {
            return;
        }

        try {
            JSONObject profileSetOnceJsonObject = new JSONObject();
            profileSetOnceJsonObject.put(property, value);
            profileSetOnce(profileSetOnceJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerSuperProperties(String jsonProperties) {
        if (!mInit) {
            return;
        }

        try {
            // The SDK attaches super properties to every later track call until
            // clearSuperProperties removes them.
            getThinkingSDK().setSuperProperties(new JSONObject(jsonProperties));
        } catch (Exception ignore) {
            Q1LogUtils.d("thinking registerSuperProperties: Exception");
        }

    }

    @Override
    public void roleLogin(EventParams eventParams) {
        if (!mInit) {
            return;
        }

        try {
            // Three sends in order: the login event, the profile overwrite, then +1 on
            // total_login. An exception stops the sequence, and earlier sends are not undone.
            Map<String, Object> publicProperties = getPublicProperties();
            JSONObject loginJsonObject = new JSONObject(publicProperties);
            loginJsonObject.put("role_name", eventParams.getRoleName());
            loginJsonObject.put("uuid", Q1Utils.uuid());
            loginJsonObject.put("imei_idfa", Q1Utils.imeiMD5());
            loginJsonObject.put("radid", Q1Utils.radid());
            loginJsonObject.put("rsid", Q1Utils.rsid());

            // login
            trackEvent("login", loginJsonObject);

            // profile_set
            JSONObject profileSetJsonObject = new JSONObject();
            profileSetJsonObject.put("latest_role_name", eventParams.getRoleName());
            // The level and VIP level come from eventParams here, whereas the shared properties
            // above read the values cached in ReportSpUtils.
            profileSetJsonObject.put("latest_level", eventParams.getRoleLevel());
            profileSetJsonObject.put("latest_vip_level", eventParams.getVipLevel());
            profileSetJsonObject.put("latest_login_time", TimeUtils.currentTime());
            profileSetJsonObject.put("latest_uuid", Q1Utils.uuid());
            profileSetJsonObject.put("latest_imei_idfa", Q1Utils.imeiMD5());
            profileSet(profileSetJsonObject);

            // profile_increment
            profileIncrement("total_login", 1L);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void trackEvent(String eventName, String jsonProperties) {
        // There is no mInit check; the private overload drops the event when uninitialised.
        // Unparseable JSON is ignored with no log.
        try {
            trackEvent(eventName, new JSONObject(jsonProperties));
        } catch (JSONException ignore) {
        }
    }

    @Override
    public void updateName(String newName) {
        if (!mInit) {
            return;
        }

        try {
            // profile_set
            profileSet("latest_role_name", newName);

            // update_name
            JSONObject updateNameJsonObject = new JSONObject();
            // The old name comes from ReportSpUtils, which this method does not update. The event
            // also carries no shared role properties, only the two names.
            updateNameJsonObject.put("old_role_name", ReportSpUtils.name());
            updateNameJsonObject.put("new_role_name", newName);
            trackEvent("update_name", updateNameJsonObject);
        } catch (Exception ignore) {
        }
    }

    /**
     * There is no mInit check of its own; profileIncrement returns early when uninitialised. The
     * amount is added to total_pay through user_add, not assigned.
     */
    @Override
    public void updateTotalRevenue(long totalRevenue) {
        // profile_increment
        profileIncrement("total_pay", totalRevenue);
    }

    @Override
    public void vipLevelUp(int newVipLevel) {
        if (!mInit) {
            return;
        }

        try {
            // Like levelUp: the old value is read from the cache and the new VIP level is not
            // stored back here.
            int oldVipLevel = ReportSpUtils.vipLevel();

            // vip_levelup
            Map<String, Object> publicProperties = getPublicProperties();
            JSONObject vipLevelUpJsonObject = new JSONObject(publicProperties);
            vipLevelUpJsonObject.put("old_vip_level", oldVipLevel);
            vipLevelUpJsonObject.put("current_vip_level", newVipLevel);
            trackEvent("vip_levelup", vipLevelUpJsonObject);

            // profile_set
            JSONObject profileSetJsonObject = new JSONObject();
            profileSetJsonObject.put("latest_vip_level", newVipLevel);
            profileSet(profileSetJsonObject);
        } catch (Exception ignore) {
        }
    }

    /**
     * Called by createRole, levelUp, roleLogin and vipLevelUp. Integer.parseInt on the cached role
     * id and game user id throws NumberFormatException for empty, null or non-numeric values. Each
     * caller catches Exception, so one bad cached id drops that whole report. area_id is the same
     * fixed 100 as first_area_id.
     */
    private Map<String, Object> getPublicProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("PID", Q1MetaUtils.pid());
        properties.put("area_id", 100);

        properties.put("role_id", Integer.parseInt(ReportSpUtils.id()));
        properties.put("role_level", ReportSpUtils.level());
        properties.put("role_vip_level", ReportSpUtils.vipLevel());

        properties.put("server_id", ReportSpUtils.serverId());
        properties.put("game_user_id", Integer.parseInt(ReportSpUtils.gameUserId()));

        return properties;
    }

    private ThinkingAnalyticsSDK getThinkingSDK() {
        return mInstance;
    }

    private void profileSet(JSONObject properties) {
        if (!mInit) {
            return;
        }

        Q1LogUtils.d("thinking profileSet:" + properties.toString());
        // user_set overwrites any existing values of these profile keys.
        getThinkingSDK().user_set(properties);
    }

    private void profileSetOnce(JSONObject properties) {
        if (!mInit) {
            return;
        }

        Q1LogUtils.d("thinking profileSet:" + properties.toString());
        getThinkingSDK().user_setOnce(properties);
    }

    /**
     * Every event path ends here. The mInit check and the catch make a missing SDK or an SDK
     * exception produce only debug logs.
     */
    private void trackEvent(String eventName, JSONObject properties) {
        if (!mInit) {
            return;
        }

        try {
            Q1LogUtils.d("thinking eventName: " + eventName);
            Q1LogUtils.d("thinking properties: " + properties);
            getThinkingSDK().track(eventName, properties);
        } catch (Exception ignore) {
            Q1LogUtils.d("thinking report: " + eventName + " error , "+ignore.getMessage());
        }
    }
}
