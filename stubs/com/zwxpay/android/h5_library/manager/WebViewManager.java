// Stand-in for the H5 payment plug-in's web pay screen (not served by any registry): no money moves;
// it keeps each pay page it is handed and answers unpaid.
package com.zwxpay.android.h5_library.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WebViewManager {

    public static final List<String> pages = new ArrayList<>();

    public WebViewManager(Context context, boolean fullScreen) {
    }

    public void showWebView(String url) {
        pages.add(url + " -> unpaid");
    }
}
