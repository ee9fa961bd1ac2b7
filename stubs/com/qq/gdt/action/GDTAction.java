// Stand-in for the ad platform's action reporter (not served by any registry):
// it keeps each action it is handed so that a run can show it.
package com.qq.gdt.action;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GDTAction {

    public static final List<String> actions = new ArrayList<>();

    public static void logAction(String action) {
        actions.add(action);
    }

    public static void logAction(String action, JSONObject params) {
        actions.add(action + " " + params);
    }
}
