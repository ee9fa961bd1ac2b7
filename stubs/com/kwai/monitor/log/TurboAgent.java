// Stand-in for the short-video platform's ad monitor (not served by any registry):
// it keeps each event it is handed so that a run can show it.
package com.kwai.monitor.log;

import java.util.ArrayList;
import java.util.List;

public class TurboAgent {

    public static final List<String> events = new ArrayList<>();

    public static void onRegister() {
        events.add("register");
    }

    public static void onPay(double amount) {
        events.add("pay " + amount);
    }
}
