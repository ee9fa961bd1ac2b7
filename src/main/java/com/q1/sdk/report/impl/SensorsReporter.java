/*
 * Reports analytics in the Sensors style: each event or user-property change becomes one JSON body
 * posted to the configured server. init supplies the URL, login sets the distinct id, and
 * registerSuperProperties sets the shared properties. send copies both into every body, so calls
 * made before login carry an empty distinct id. Track methods map game actions to fixed event
 * names, while profile methods use the property name as the event. Failures are only logged;
 * nothing is retried or queued.
 */
package com.q1.sdk.report.impl;

import android.content.Context;
import android.text.TextUtils;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.helper.HttpHelper;
import com.q1.sdk.report.IReporter;
import com.q1.sdk.report.InitConfig;
import com.q1.sdk.utils.Q1LogUtils;

import org.json.JSONObject;

/**
 * 神策式上报：每条事件或用户属性以 JSON 发到配置的服务器，未配置服务器时不上报
 */
public class SensorsReporter implements IReporter {

    /**
     * Null until init runs, and send drops every report while it is null or empty.
     */
    private String mServerUrl;
    private String mDistinctId = "";
    /**
     * Replaced as a whole, never merged, and attached unchanged to every body.
     */
    private JSONObject mSuperProperties = new JSONObject();

    @Override
    public void init(Context context, InitConfig initConfig) {
        mServerUrl = initConfig.serverUrl;
    }

    private void send(String type, String event, JSONObject properties) {
        if (TextUtils.isEmpty(mServerUrl)) {
            return;
        }
        try {
            // The body holds type, event, distinct_id, properties and super_properties; for
            // example, levelUp(12) sends type "track", event "levelup" and properties
            // {"current_level":12}.
            JSONObject body = new JSONObject().put("type", type).put("event", event).put("distinct_id", mDistinctId)
                    .put("properties", properties).put("super_properties", mSuperProperties);
            // The success branch does nothing and failures only reach the debug log, so a lost
            // report is not sent again.
            HttpHelper.post(mServerUrl, body, new InnerCallback<JSONObject>() {
                @Override
                public void onFailure(int code, String message) {
                    Q1LogUtils.d("sensors report failed: " + message);
                }

                @Override
                public void onSuccess(JSONObject data, String message) {
                }
            });
        } catch (Exception e) {
            Q1LogUtils.d("sensors report error: " + e.getMessage());
        }
    }

    /**
     * If parsing throws for any reason, an empty object is returned, so the report still goes out
     * without properties.
     */
    private static JSONObject json(String jsonOrNull) {
        try {
            return new JSONObject(jsonOrNull);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Builds a one-entry object; if put throws, the report goes out with empty properties instead.
     */
    private static JSONObject pair(String name, Object value) {
        try {
            return new JSONObject().put(name, value);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static JSONObject role(EventParams eventParams) {
        JSONObject json = eventParams.toJson();
        // All other fields from toJson are sent as the role properties; only the action key is
        // dropped.
        json.remove("action");
        return json;
    }

    @Override
    public void login(String id) {
        mDistinctId = id;
    }

    @Override
    public void clearSuperProperties() {
        mSuperProperties = new JSONObject();
    }

    @Override
    public void registerSuperProperties(String jsonProperties) {
        // Replaces earlier super properties rather than adding to them; text that cannot be parsed
        // clears them.
        mSuperProperties = json(jsonProperties);
    }

    @Override
    public void createRole(EventParams eventParams) {
        send("track", "create_role", role(eventParams));
    }

    @Override
    public void roleLogin(EventParams eventParams) {
        send("track", "login", role(eventParams));
    }

    @Override
    public void levelUp(int newLevel) {
        send("track", "levelup", pair("current_level", newLevel));
    }

    @Override
    public void vipLevelUp(int newVipLevel) {
        send("track", "vip_levelup", pair("current_vip_level", newVipLevel));
    }

    @Override
    public void updateName(String newName) {
        send("track", "update_name", pair("new_role_name", newName));
    }

    @Override
    public void updateTotalRevenue(long totalRevenue) {
        // Sent as a profile_increment on total_pay carrying the given amount, through the same
        // path as profileIncrement.
        profileIncrement("total_pay", totalRevenue);
    }

    @Override
    public void onCreate() {
        send("track", "on_start", new JSONObject());
    }

    @Override
    public void onPause() {
        send("track", "on_pause", new JSONObject());
    }

    @Override
    public void onResume() {
        send("track", "on_resume", new JSONObject());
    }

    @Override
    public void trackEvent(String eventName, String jsonProperties) {
        send("track", eventName, json(jsonProperties));
    }

    @Override
    public void profileAppend(String property, Object value) {
        send("profile_append", property, pair(property, value));
    }

    @Override
    public void profileIncrement(String property, long value) {
        send("profile_increment", property, pair(property, value));
    }

    @Override
    public void profileSet(String jsonProperties) {
        // This whole-object form sends an empty event name; only the single-property form uses the
        // property as the event.
        send("profile_set", "", json(jsonProperties));
    }

    @Override
    public void profileSet(String property, Object value) {
        send("profile_set", property, pair(property, value));
    }

    @Override
    public void profileSetOnce(String jsonProperties) {
        send("profile_set_once", "", json(jsonProperties));
    }

    @Override
    public void profileSetOnce(String property, Object value) {
        send("profile_set_once", property, pair(property, value));
    }
}
