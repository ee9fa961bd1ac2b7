/*
 * Base receiver for Logger output; its d has an empty body and drops every message until a
 * subclass overrides it.
 */
package com.q1.common.log;

/**
 * 接收公共库日志，按需覆写
 */
public class DefaultCallback {

    public void d(String tag, String msg) {
    }
}
