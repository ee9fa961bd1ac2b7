/*
 * Launch activity of the game that wires the channel layer and the core SDK together. onCreate
 * initialises U8SDK with this activity as its listener, then starts Q1Sdk; the channel reports
 * back through onResult, onLoginResult and onLogout. Each lifecycle, result and configuration
 * callback is forwarded to Q1Sdk, and only onResume and onPause also go to U8SDK.
 */
package com.quadetec.sgzc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.constant.Environment;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.entity.SdkConfig;
import com.u8.sdk.U8SDK;

/**
 * 游戏启动页：初始化渠道（U8SDK → MZYWSDK → GameSDK）与核心 SDK，渠道初始化完成后与登出（切换账号）后登录，
 * 并把生命周期转给两者
 */
public class MainActivity extends Activity implements U8SDK.SDKListener {

    private static final String TAG = "sgzc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first: reads manifest meta-data through SDKParams, which throws
        // IllegalStateException if the package lookup fails, and builds the channel user object.
        U8SDK.getInstance().init(this, this);
        // 本地构建连调试环境（http），正式包改为 Environment.ENV_PRO
        Q1Sdk.sharedInstance().init(this, new SdkConfig(Environment.ENV_DEBUG, new Q1Callback() {
            @Override
            public void onResult(int code, String message) {
                // The core SDK's result is only logged; nothing here depends on it.
                Log.i(TAG, "core result " + code + ": " + message);
            }
        }));
    }

    @Override
    public void onResult(int code, String msg) {
        Log.i(TAG, "channel result " + code + ": " + msg);
        // Only code 1 opens channel login; every other result code is just logged.
        if (code == 1) {
            U8SDK.getInstance().getUser().login();
        }
    }

    @Override
    public void onLoginResult(String data) {
        // Login data is only logged here and is not passed on to Q1Sdk.
        Log.i(TAG, "channel login: " + data);
    }

    @Override
    public void onLogout() {
        Log.i(TAG, "channel logout");
        // 切换账号后回到登录
        U8SDK.getInstance().getUser().login();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Q1Sdk.sharedInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Q1Sdk.sharedInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the way up, super runs first and the SDKs after it, channel before core.
        U8SDK.getInstance().onResume();
        Q1Sdk.sharedInstance().onResume();
    }

    @Override
    protected void onPause() {
        // On the way down, the SDKs are told before super, mirroring onResume.
        U8SDK.getInstance().onPause();
        Q1Sdk.sharedInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        Q1Sdk.sharedInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Q1Sdk.sharedInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result-type callbacks call super first, then hand the same arguments to Q1Sdk unchanged.
        Q1Sdk.sharedInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Q1Sdk.sharedInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Q1Sdk.sharedInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Q1Sdk.sharedInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Q1Sdk.sharedInstance().onWindowFocusChanged(hasFocus);
    }
}
