/*
 * Singleton channel entry point. init stores the activity and listener, reads manifest parameters
 * and creates the channel user object. Pauses and resumes reach an optional
 * ActivityCallbackAdapter, and channel results are relayed to the game's listener.
 */
package com.u8.sdk;

import android.app.Activity;

/**
 * 渠道层入口：游戏以 Activity 初始化，生命周期经此转给渠道，渠道结果经 SDKListener 回到游戏
 */
public class U8SDK {

    public interface SDKListener {
        void onResult(int code, String msg);

        void onLoginResult(String data);

        void onLogout();
    }

    private static U8SDK instance;
    private Activity context;
    private SDKParams params;
    private SDKListener listener;
    private ActivityCallbackAdapter callback;
    private U8UserAdapter user;

    /**
     * Created on the first call and reused afterwards.
     */
    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    /** 读取游戏参数并初始化渠道 */
    public void init(Activity activity, SDKListener listener) {
        this.context = activity;
        this.listener = listener;
        this.params = new SDKParams(activity);
        // getUser returns null until init has run.
        this.user = new MZYWUser(activity);
    }

    public U8UserAdapter getUser() {
        return user;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return params;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.callback = callback;
    }

    /**
     * With no callback registered, resume and pause are dropped.
     */
    public void onResume() {
        if (callback != null) {
            callback.onResume();
        }
    }

    public void onPause() {
        if (callback != null) {
            callback.onPause();
        }
    }

    /**
     * The listener is set only by init, so these relays must come after it.
     */
    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String data) {
        listener.onLoginResult(data);
    }

    public void onLogout() {
        listener.onLogout();
    }
}
