// Stand-in for the analytics SDK (no registry serves it): it keeps each call it is handed, with the
// logged-in id and super properties, so that a run can show what was reported.
package cn.thinkingdata.android;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ThinkingAnalyticsSDK {

    public static final List<String> events = new ArrayList<>();
    private static ThinkingAnalyticsSDK instance;
    private String accountId = "";
    private JSONObject superProperties = new JSONObject();

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK();
        }
        return instance;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void track(String eventName, JSONObject properties) {
        events.add("track " + eventName + " " + accountId + " " + properties + " " + superProperties);
    }

    public void user_set(JSONObject properties) {
        events.add("user_set " + accountId + " " + properties);
    }

    public void user_setOnce(JSONObject properties) {
        events.add("user_setOnce " + accountId + " " + properties);
    }

    public void user_add(String property, Number value) {
        events.add("user_add " + accountId + " " + property + " " + value);
    }

    public void setSuperProperties(JSONObject properties) {
        superProperties = properties;
    }

    public void clearSuperProperties() {
        superProperties = new JSONObject();
    }
}
