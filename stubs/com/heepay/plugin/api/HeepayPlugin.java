// Stand-in for the payment plug-in's pay screen (not served by any registry): no money moves;
// it keeps each request it is handed and answers unpaid.
package com.heepay.plugin.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class HeepayPlugin {

    public static final List<String> requests = new ArrayList<>();

    public static void pay(Activity activity, String params) {
        requests.add(params + " -> unpaid");
    }
}
