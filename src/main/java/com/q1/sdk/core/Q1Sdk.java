/*
 * Acts as the single entry point a game calls into. It is a lazily created singleton that init
 * fills with the activity, config and application context before starting logging, reporting and
 * the managers. The host activity forwards its lifecycle callbacks here, and these drive
 * online-time tracking, lifecycle reports and, on resume, the clipboard-based report check. Some
 * public calls check mInit and quietly do nothing or return false, while others use the manager
 * fields directly and need a prior successful init.
 */
package com.q1.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.q1.common.AndroidLibrary;
import com.q1.common.log.DefaultCallback;
import com.q1.common.log.Logger;
import com.q1.sdk.ToutiaoHelper;
import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.checker.IReportChecker;
import com.q1.sdk.checker.ReporterChecker;
import com.q1.sdk.constant.Environment;
import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.manager.AppOnlineTimeManager;
import com.q1.sdk.manager.DeviceManager;
import com.q1.sdk.manager.GameOnlineTimeManager;
import com.q1.sdk.manager.PermissionManager;
import com.q1.sdk.manager.UserManager;
import com.q1.sdk.manager.ViewManager;
import com.q1.sdk.report.Reporter;
import com.q1.sdk.service.ChannelService;
import com.q1.sdk.service.ConfigService;
import com.q1.sdk.ui.AccountRegisterDialog;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.webview.WebActivity;

public class Q1Sdk {

    private AndroidLibrary mAndroidLibrary;
    /**
     * volatile so that the double-checked locking in sharedInstance never hands another thread a
     * partly constructed object.
     */
    private volatile static Q1Sdk sInstance;

    private SdkConfig mConfig;
    private Activity mActivity;
    private Application mApplication;
    private Context mApplicationContext;

    /**
     * True only after init reaches its end without an exception and with an app id present;
     * several public methods check it.
     */
    private boolean mInit;

    private ChannelService mChannelService;
    private UserManager mUserManager;
    private DeviceManager mDeviceManager;
    private GameOnlineTimeManager mGameOnlineTimeManager;
    private AppOnlineTimeManager mAppOnlineTimeManager;
    private PermissionManager mPermissionManager;
    private ViewManager mViewManager;

    private Q1Configuration mConfiguration;
    /**
     * Created in the constructor, so it exists before init and is handed to the Reporter during
     * init.
     */
    private IReportChecker mReporterChecker;

    private Q1Sdk() {
        mReporterChecker = new ReporterChecker();
    }

    /**
     * Must run after mApplicationContext is set, because the clipboard check at the end reads it;
     * init calls it only after the app-id check passes.
     */
    private void initManager() {
        mChannelService = ObjectPoolController.getChannelService();
        mUserManager = ObjectPoolController.getUserManger();
        mDeviceManager = ObjectPoolController.getDeviceManager();
        mAppOnlineTimeManager = ObjectPoolController.getAppOnlineTimeManager();
        mGameOnlineTimeManager = ObjectPoolController.getGameOnlineTimeManager();
        mPermissionManager = ObjectPoolController.getPermissionManager();
        mViewManager = ObjectPoolController.getViewManager();

        ObjectPoolController.getConfigService().getConfigAsync();
        mDeviceManager.getOaidSync();
        mChannelService.checkClipboard(mApplicationContext);
    }

    public static Q1Sdk sharedInstance() {

        // The first, unsynchronized read avoids locking once the instance exists; the second read
        // inside the lock stops two threads from both creating one.
        if (sInstance == null) {
            synchronized (Q1Sdk.class) {
                if (sInstance == null)
                    sInstance = new Q1Sdk();
            }
        }

        return sInstance;
    }

    /**
     * 自定义功能需要返回值
     *
     * @param params 自定义参数
     */
    public String customizedFunction(String params) {
        return null;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * getConfig is null until init has run, so this throws NullPointerException if called earlier.
     */
    public Q1Callback getCallback() {
        return getConfig().getCallback();
    }

    public SdkConfig getConfig() {
        return mConfig;
    }

    public Q1Configuration getConfiguration() {
        // The field is null before the first onResume, and each call then returns a fresh default
        // object rather than a shared one.
        return mConfiguration == null ? new Q1Configuration() : mConfiguration;
    }

    /**
     * Not guarded by mInit: mUserManager is null until initManager runs.
     */
    public int getIdAuth() {
        return mUserManager.getIdAuth();
    }

    public int getLogLevel() {
        return 2;
    }

    public boolean hasPermission(String... permission) {

        if (!mInit)
            return false;

        return mPermissionManager.hasPermission(permission);
    }

    public void init(Activity activity, SdkConfig config) {
        try {
            mConfig = config;
            mActivity = activity;
            // A null activity throws here; the exception is caught below, reported as an SDK-open
            // error, and mInit stays false.
            mApplication = mActivity.getApplication();
            mApplicationContext = mActivity.getApplicationContext();

            mAndroidLibrary = new AndroidLibrary.Builder().builder();

            Logger.addCallback("Q1COMMON", new DefaultCallback() {

                @Override
                public void d(String tag, String msg) {
                    Q1LogUtils.d("" + msg);
                }
            });

            mAndroidLibrary.init(mApplicationContext);
            Q1LogUtils.d("getLogLevel:" + getLogLevel());

            // The reporter is set up early so that the catch block below can report openSdkError
            // even when later steps fail.
            Reporter.getInstance().init(mApplicationContext);

            // Without an app id in the manifest metadata, init stops here with the managers unset
            // and no openSDK report.
            if (TextUtils.isEmpty(Q1MetaUtils.appId())) {
                Q1LogUtils.d("Init failed, please set your app id in AndroidManifest.xml");
                mInit = false;
                return;
            }

            Reporter.getInstance().addReportChecker(mReporterChecker);
            Reporter.getInstance().onCreate();
            ToutiaoHelper.getInstance().initToutiao();
            initManager();

            Q1LogUtils.d("Init succeed");
            // mInit is set before openSdk is reported, and the openSDK event is reached only after
            // every earlier step succeeded.
            mInit = true;
            Reporter.getInstance().openSdk();

        } catch (Exception e) {
            Reporter.getInstance().openSdkError(String.format("msg=%s", e.getMessage()));
            Q1LogUtils.d("Init failed, " + e.getMessage());
            mInit = false;
        }
    }

    public boolean isDebug() {
        // Reads mConfig directly, so it needs init to have stored a config.
        return mConfig.getEnvironment() == Environment.ENV_DEBUG;
    }

    public boolean isSimulator() {

        if (!mInit)
            return false;

        return mDeviceManager.isSimulator();
    }

    public void login() {

    }

    public void logout() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onConfigurationChanged(Configuration paramConfiguration) {

    }

    public void onDestroy() {
        Reporter.getInstance().onDestroy();
    }

    public void onNewIntent(Intent paramIntent) {

    }

    /**
     * The managers are set only by a complete init, so after a failed init this, onResume and
     * onRequestPermissionsResult skip them.
     */
    public void onPause() {
        if (mInit) {
            mAppOnlineTimeManager.onPause();
            mGameOnlineTimeManager.onPause();
        }
        Reporter.getInstance().onPause();
        ToutiaoHelper.getInstance().onPause();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mInit)
            mPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart() {
        Reporter.getInstance().onRestart();
    }

    public void onResume() {
        // A new configuration object is created on every resume, replacing any earlier one.
        mConfiguration = new Q1Configuration();

        if (mInit) {
            mAppOnlineTimeManager.onResume();
            mGameOnlineTimeManager.onResume();
        }
        Reporter.getInstance().onResume();
        ToutiaoHelper.getInstance().onResume();

        // Runs after the resume reports and uses the activity saved by init, so the clipboard
        // prompt appears over that activity.
        mReporterChecker.check(mActivity);
    }

    public void onStart() {
        Reporter.getInstance().onStart();
    }

    public void onStop() {
        Reporter.getInstance().onStop();
    }

    public void onWindowFocusChanged(boolean isForegroundWindow) {

    }

    public void openLink(String url, boolean showToolbar) {

        WebActivity.launch(mActivity, url, showToolbar);

    }

    public void pay(PayParams payParams) {
    }

    public void register() {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AccountRegisterDialog(false).show();
            }
        });
    }

    public void requestPermissions(String[] permissions, InnerPermissionCallback callback) {

        if (!mInit)
            return;

        mPermissionManager.requestPermissions(permissions, callback);
    }

    /**
     * 设置环境
     *
     * @param environment
     */
    public void setEnvironment(int environment) {

        if (!mInit)
            return;

        Q1LogUtils.d("setEnvironment: " + environment);
        // From this call on, isDebug reflects the new value.
        mConfig.setEnvironment(environment);
    }

    public void setRaidAndRsid(String radid, String rsid) {

        if (!mInit)
            return;

        Q1LogUtils.d("setRaidAndRsid, radid:  " + radid + ", rsid: " + rsid);
        mChannelService.setRadidAndRsid(radid, rsid);
    }

    public boolean shouldShowChannelPrivacyPolicy() {
        return Q1SpUtils.shouldShowChannelPrivacyPolicy();
    }

    public void showChannelPrivacyPolicy(final PrivacyPolicyCallback callback) {

        // The ViewManager is fetched inside the Runnable, so the dialog is created on the UI
        // thread even when this method is called from another thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ObjectPoolController.getViewManager().showChannelPrivacyPolicy(callback);
            }
        });

    }

    public void showPrivacyPolicyView() {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConfigService configService = ObjectPoolController.getConfigService();
                WebActivity.launch(mActivity, configService.getUserPrivacyAgreementUrl(), true);
            }
        });
    }

    public void switchAccount() {

    }

}
