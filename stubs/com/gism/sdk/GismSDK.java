// Stand-in for the attribution SDK's event sink (not served by any registry):
// it keeps each event it is handed so that a run can show it.
package com.gism.sdk;

import java.util.ArrayList;
import java.util.List;

public class GismSDK {

    public static final List<String> events = new ArrayList<>();

    public static void onEvent(String event) {
        events.add(event);
    }
}
