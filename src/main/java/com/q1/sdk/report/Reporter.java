/*
 * Single entry point for analytics. It fans profile, property and role calls out to the
 * SensorsReporter and ThinkingReporter created in init, and sends lifecycle and funnel events to a
 * separate BcReporter. Events raised inside the SDK go through trackStartEvent. User funnel events
 * get a fixed action name and go through trackUserEvent, which also saves them via ReportSpUtils.
 * Both paths tell the optional IReportChecker which action was sent, and pause and resume tie in
 * the online-time managers from ObjectPoolController.
 */
package com.q1.sdk.report;

import android.content.Context;

import com.q1.sdk.checker.IReportChecker;
import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.manager.AppOnlineTimeManager;
import com.q1.sdk.manager.GameOnlineTimeManager;
import com.q1.sdk.report.impl.BcReporter;
import com.q1.sdk.report.impl.SensorsReporter;
import com.q1.sdk.report.impl.ThinkingReporter;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.ReportSpUtils;

import java.util.ArrayList;
import java.util.List;

public class Reporter {
    private static volatile Reporter sReporterSdk;
    /**
     * Optional; when set, it is told the action of every event sent through trackStartEvent or
     * trackUserEvent.
     */
    private IReportChecker mChecker;
    /**
     * Empty until init adds the two reporters, so the fan-out methods do nothing before then.
     */
    private List<IReporter> mReporters = new ArrayList<>();

    /**
     * Lazy singleton with a second check under a lock, so concurrent first calls build only one
     * instance.
     */
    public static Reporter getInstance() {
        if (sReporterSdk == null) {
            synchronized (Reporter.class) {
                if (sReporterSdk == null) {
                    sReporterSdk = new Reporter();
                }
            }
        }
        return sReporterSdk;
    }

    private Reporter() {
    }

    /**
     * Built with the instance, so start and user events reach it even before init.
     */
    private IBcReporter mBcReporter = new BcReporter();
    private Context mApplicationContext;
    private IReporter mSensorsReporter;
    private IReporter mThinkingReporter;

    public void adCheck() {
        // adCheck, openSdk and the update methods build a fresh EventParams holding only an
        // action, plus an extra where given, and send it as a start event.
        EventParams eventParams = new EventParams.Builder().action("adCheck").build();
        trackStartEvent(eventParams);
    }


    public void addReportChecker(IReportChecker checker) {
        mChecker = checker;
    }

    public void clearSuperProperties() {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.clearSuperProperties();
        }
    }

    /**
     * Calls loginInternal before the fan-out, and loginInternal uses the reporters set in init, so
     * init must run first.
     */
    public void createRole(EventParams eventParams) {
        if (mReporters == null) return;
        loginInternal(eventParams);
        for (IReporter reporter : mReporters) {
            reporter.createRole(eventParams);
        }
    }

    public Context getApplicationContext() {

        return mApplicationContext;
    }

    /**
     * Each call adds another SensorsReporter and ThinkingReporter pair to mReporters, so a second
     * call would make every fan-out reach each of them twice. The Sensors config gets only a
     * server URL; the Thinking config also gets an app id, both read from Q1MetaUtils.
     */
    public void init(Context context) {
        mApplicationContext = context;
        mSensorsReporter = new SensorsReporter();
        InitConfig sensorsConfig = new InitConfig();
        sensorsConfig.serverUrl = Q1MetaUtils.sensorsServerUrl();
        mSensorsReporter.init(context, sensorsConfig);
        mReporters.add(mSensorsReporter);

        mThinkingReporter = new ThinkingReporter();
        InitConfig thinkingConfig = new InitConfig();
        thinkingConfig.appId = Q1MetaUtils.thinkingAppId();
        thinkingConfig.serverUrl = Q1MetaUtils.thinkingServerUrl();
        mThinkingReporter.init(context, thinkingConfig);
        mReporters.add(mThinkingReporter);
    }

    public void levelUp(int roleLevel) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.levelUp(roleLevel);
        }
    }

    public void onCreate() {

        EventParams eventParams = new EventParams.Builder().action("onCreate").build();
        trackStartEvent(eventParams);

        // The onCreate event goes to BcReporter before the per-reporter callbacks run, and
        // saveFirst(0) runs last.
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.onCreate();
        }

        ReportSpUtils.saveFirst(0);
    }

    public void onDestroy() {

    }

    public void onPause() {
        AppOnlineTimeManager appOnlineTimeManager = ObjectPoolController.getAppOnlineTimeManager();
        GameOnlineTimeManager gameOnlineTimeManager = ObjectPoolController.getGameOnlineTimeManager();
        // Both reads reset their counters, so each pause reports the time accrued since the
        // previous read. For example, 120 resumed seconds with a role logged in for the last 60
        // gives an appOnlineTime of 120 and a gameOnlineTime of 60.
        long appOnlineTime = appOnlineTimeManager.getAppOnlineTime();
        long gameOnlineTime = gameOnlineTimeManager.getAppOnlineTime();

        Q1LogUtils.d("本次应用在线： " + appOnlineTime);
        Q1LogUtils.d("本次游戏在线： " + gameOnlineTime);

        EventParams eventParams = new EventParams.Builder()
                .action("onPause")
                .appOnLineTime(appOnlineTime)
                .gameOnlineTime(gameOnlineTime)
                .build();
        trackStartEvent(eventParams);

        for (IReporter reporter : mReporters) {
            reporter.onPause();
        }

    }

    public void onRestart() {

    }

    public void onResume() {
        AppOnlineTimeManager appOnlineTimeManager = ObjectPoolController.getAppOnlineTimeManager();
        GameOnlineTimeManager gameOnlineTimeManager = ObjectPoolController.getGameOnlineTimeManager();
        // The counters are switched on before the resume event is sent.
        appOnlineTimeManager.onResume();
        gameOnlineTimeManager.onResume();

        EventParams eventParams = new EventParams.Builder().action("onResume").build();
        trackStartEvent(eventParams);

        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.onResume();
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void openSdk() {
        EventParams eventParams = new EventParams.Builder().action("openSDK").build();
        trackStartEvent(eventParams);

    }

    public void openSdkError(String errorCode) {

        EventParams eventParams = new EventParams.Builder().action("openSdkError").extra(errorCode).build();
        trackStartEvent(eventParams);
    }

    public void profileAppend(String name, String value) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.profileAppend(name, value);
        }
    }

    public void profileIncrement(String name, long value) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.profileIncrement(name, value);
        }
    }

    /**
     * profileSet and profileSetOnce each come in two forms, a properties string or one name and
     * value, and both pass the input unchanged to every reporter.
     */
    public void profileSet(String properties) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.profileSet(properties);

        }
    }

    public void profileSet(String name, Object value) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.profileSet(name, value);
        }
    }

    public void profileSetOnce(String properties) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.profileSetOnce(properties);
        }
    }

    public void profileSetOnce(String name, Object value) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.profileSetOnce(name, value);
        }
    }

    public void registerSuperProperties(String superProperties) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.registerSuperProperties(superProperties);
        }
    }

    public void roleLogin(EventParams eventParams) {
        if (mReporters == null) return;
        loginInternal(eventParams);
        // A server id may be text (such as "s2") or missing; the online-time count then takes 0.
        String serverId = eventParams.getServerId();
        ObjectPoolController.getGameOnlineTimeManager().login(eventParams.getRoleName(), eventParams.getRoleId(),
                serverId != null && serverId.matches("\\d{1,9}") ? Integer.parseInt(serverId) : 0);
        for (IReporter reporter : mReporters) {
            reporter.roleLogin(eventParams);
        }

    }

    /**
     * Sends a named event with a properties string to each reporter only; it bypasses BcReporter
     * and the checker.
     */
    public void track(String event, String properties) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.trackEvent(event, properties);
        }

    }

    public void trackCreateRole(EventParams eventParams) {
        // Overwrites the action on the caller's EventParams, so an object reused across several
        // track calls keeps the action set last.
        eventParams.setAction("create");
        trackUserEvent(eventParams);
    }

    public void trackLevelUp(EventParams eventParams) {
        eventParams.setAction("upgrade");
        trackUserEvent(eventParams);
    }

    public void trackPayBegin(EventParams eventParams) {
        eventParams.setAction("payBegin");
        trackUserEvent(eventParams);
    }

    public void trackPayCancel(EventParams eventParams) {
        eventParams.setAction("payCancel");
        trackUserEvent(eventParams);
    }

    public void trackPayEnd(EventParams eventParams) {
        eventParams.setAction("payEnd");
        trackUserEvent(eventParams);
    }

    public void trackPayError(EventParams eventParams) {
        eventParams.setAction("payError");
        trackUserEvent(eventParams);
    }

    public void trackRoleLogin(EventParams eventParams) {
        eventParams.setAction("login");
        trackUserEvent(eventParams);
    }

    public void trackRoleLoginError(EventParams eventParams) {
        eventParams.setAction("loginError");
        trackUserEvent(eventParams);
    }

    public void trackSdkLogin(EventParams eventParams) {
        eventParams.setAction("sdkLogin");
        trackUserEvent(eventParams);

    }

    public void trackSdkLoginError(EventParams eventParams) {
        eventParams.setAction("sdkLoginError");
        trackUserEvent(eventParams);
    }

    public void trackSelectServer(EventParams eventParams) {
        eventParams.setAction("selectServer");
        trackUserEvent(eventParams);
    }

    /**
     * 本地触发的事件用这个接口
     */
    public void trackStartEvent(EventParams eventParams) {
        // Not saved through ReportSpUtils, unlike in trackUserEvent.
        mBcReporter.trackStartEvent(eventParams);
        if (mChecker != null) {
            mChecker.addReportedEvent(eventParams.getAction());
        }
    }

    /**
     * The update events carry the version or error code in the extra field.
     */
    public void trackUpdateBegin(String versionCode) {
        EventParams eventParams = new EventParams.Builder().action("updateBegin").extra(versionCode).build();
        trackStartEvent(eventParams);
    }

    public void trackUpdateEnd(String errorCode) {
        EventParams eventParams = new EventParams.Builder().action("updateEnd").extra(errorCode).build();
        trackStartEvent(eventParams);
    }

    public void trackUpdateError(String versionCode) {
        EventParams eventParams = new EventParams.Builder().action("updateError").extra(versionCode).build();
        trackStartEvent(eventParams);
    }

    public void trackUserEvent(EventParams eventParams) {
        // The event is saved before it is sent, and the action is then recorded with the checker
        // if one is set.
        ReportSpUtils.save(eventParams);
        mBcReporter.trackUserEvent(eventParams);
        if (mChecker != null) {
            mChecker.addReportedEvent(eventParams.getAction());
        }
    }

    public void trackUserLogin(EventParams eventParams) {
        eventParams.setAction("userLogin");
        trackUserEvent(eventParams);
    }

    public void trackUserLoginError(EventParams eventParams) {
        eventParams.setAction("userLoginError");
        trackUserEvent(eventParams);
    }

    public void updateName(String name) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.updateName(name);
        }
    }

    public void updateTotalRevenue(long totalAmount) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.updateTotalRevenue(totalAmount);
        }
    }

    public void vipLevelUp(int vipLevel) {
        if (mReporters == null) return;
        for (IReporter reporter : mReporters) {
            reporter.vipLevelUp(vipLevel);
        }
    }

    private void loginInternal(EventParams eventParams) {
        // Ids take the form appId + "_100_" + id; an app id of 1001 and a game user id of u42 give
        // 1001_100_u42. SensorsReporter logs in with the game user id and ThinkingReporter with
        // the role id.
        String userId = Q1MetaUtils.appId() + "_100_" + eventParams.getGameUserId();
        String accountId = Q1MetaUtils.appId() + "_100_" + eventParams.getRoleId();
        mSensorsReporter.login(userId);
        mThinkingReporter.login(accountId);
    }

}
