// Stand-in for the attribution SDK's game report helper (not served by any registry):
// it keeps each event it is handed so that a run can show it.
package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

public class GameReportHelper {

    public static final List<String> events = new ArrayList<>();

    public static void onEventRegister(String method, boolean success) {
        events.add("register " + method + " " + success);
    }

    public static void onEventLogin(String method, boolean success) {
        events.add("login " + method + " " + success);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean success, int amount) {
        events.add("purchase " + type + " " + name + " " + num + " " + channel + " " + currency + " " + success + " " + amount);
    }
}
