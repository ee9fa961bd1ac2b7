/*
 * Keeps one application Context in a static field shared by all instances, so getContext returns
 * null until some instance's init runs; Builder.builder only creates an instance, and init still
 * has to be called.
 */
package com.q1.common;

import android.content.Context;

/**
 * 公共库入口：init 保存应用 Context，供各工具类使用
 */
public class AndroidLibrary {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static class Builder {
        public AndroidLibrary builder() {
            return new AndroidLibrary();
        }
    }
}
