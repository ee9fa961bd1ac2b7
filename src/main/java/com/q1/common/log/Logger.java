/*
 * Hands each debug message to the callback registered under the same tag; messages for an
 * unregistered tag are dropped, and registering a tag again replaces its earlier callback.
 */
package com.q1.common.log;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共库日志：交给以 tag 注册的回调
 */
public class Logger {

    private static final Map<String, DefaultCallback> sCallbacks = new HashMap<>();

    public static void addCallback(String tag, DefaultCallback callback) {
        sCallbacks.put(tag, callback);
    }

    public static void d(String tag, String msg) {
        DefaultCallback callback = sCallbacks.get(tag);
        if (callback != null) {
            callback.d(tag, msg);
        }
    }
}
