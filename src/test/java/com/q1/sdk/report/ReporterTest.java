/*
 * Robolectric tests of how Reporter spreads game events: to the analytics SDK, whose calls
 * ThinkingAnalyticsSDK.events records as text, and to the log endpoints on the server
 * StandInServer starts. start brings up the server, builds an Activity and initialises the shared
 * Q1Sdk in debug; each test then sends EventParams through Reporter and checks the recorded calls
 * or the requests the server saw.
 */
package com.q1.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.q1.sdk.constant.Environment;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.SdkConfig;
import com.u8.sdk.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReporterTest {


    /**
     * Returns the Activity so the clipboard test can use it; the init callback ignores every
     * answer.
     */
    private Activity start() throws Exception {
        StandInServer.start(Integer.getInteger("http.proxyPort"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Q1Sdk.sharedInstance().init(activity, new SdkConfig(Environment.ENV_DEBUG, (code, message) -> { }));
        return activity;
    }

    @Test
    public void roleEventsReachEveryReporter() throws Exception {
        start();
        EventParams role = new EventParams.Builder().gameUserId("77").roleId("5").roleName("Hero").roleLevel(3).serverId("s2").build();
        Reporter.getInstance().trackRoleLogin(role);
        // Both the track and the plain call get the same params; the checks cover the analytics
        // call, the login log and /sa.
        Reporter.getInstance().roleLogin(role);
        String thinking = ThinkingAnalyticsSDK.events.toString();
        // The analytics key ends in the role id (q1app_100_5) while /sa uses the game user id
        // (q1app_100_77); role_id and game_user_id go out as JSON numbers, role_name as a string.
        assertTrue(thinking, thinking.contains("track login q1app_100_5 {") && thinking.contains("\"role_name\":\"Hero\""));
        assertTrue(thinking, thinking.contains("\"role_id\":5") && thinking.contains("\"game_user_id\":77"));
        GameRun.await(() -> GameRun.sent("/api/AppLog/AddAppLoginLog", "action=login", "roleName=Hero", "appId=q1app"));
        GameRun.await(() -> GameRun.sent("/sa", "event=login", "distinct_id=q1app_100_77"));
    }

    @Test
    public void cachedLevelSurvivesPayEvent() throws Exception {
        start();
        Reporter.getInstance().trackLevelUp(new EventParams.Builder().gameUserId("77").roleId("5").roleName("Hero").roleLevel(13).vipLevel(2).build());
        // The pay event carries neither level nor VIP level, yet levelUp(14) must still report
        // old_level 13 and VIP 2 cached by trackLevelUp.
        Reporter.getInstance().trackPayBegin(new EventParams.Builder().gameUserId("77").roleId("5").serverId("7").build());
        Reporter.getInstance().levelUp(14);
        // reduce keeps the last matching call, the one levelUp just made.
        String levelup = ThinkingAnalyticsSDK.events.stream().filter(e -> e.startsWith("track levelup")).reduce((a, b) -> b).get();
        assertTrue(levelup, levelup.contains("\"old_level\":13") && levelup.contains("\"role_vip_level\":2"));
        EventParams second = new EventParams.Builder().gameUserId("78").roleId("6").roleName("月影").roleLevel(1).serverId("8").build();
        Reporter.getInstance().trackCreateRole(second);
        // A new role with no VIP level must report 0 rather than the 2 cached for the earlier
        // role.
        Reporter.getInstance().createRole(second);
        String create = ThinkingAnalyticsSDK.events.stream().filter(e -> e.startsWith("track create_role")).reduce((a, b) -> b).get();
        assertTrue(create, create.contains("\"role_vip_level\":0") && create.contains("\"role_level\":1"));
    }

    @Test
    public void failedReportIsResentWithTheNext() throws Exception {
        start();
        // In ENV_EA this report cannot be delivered; it is expected to go out again with the next
        // one once debug is restored.
        Q1Sdk.sharedInstance().setEnvironment(Environment.ENV_EA);
        Reporter.getInstance().trackSelectServer(new EventParams.Builder().serverId("first").build());
        // Gives the failing attempt time to finish before the environment changes back.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Q1Sdk.sharedInstance().setEnvironment(Environment.ENV_DEBUG);
        Reporter.getInstance().trackPayBegin(new EventParams.Builder().serverId("second").build());
        GameRun.await(() -> GameRun.sent("/api/AppLog/AddAppLoginLog", "serverId=first") && GameRun.sent("/api/AppLog/AddAppLoginLog", "serverId=second"));
    }

    @Test
    public void checkerOffersDebugViewForFreshCode() throws Exception {
        Activity activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Base64 of "check." and a Unix time in seconds; ten minutes old draws no dialog on
        // resume.
        String stale = Base64.encodeToString(("check." + (System.currentTimeMillis() / 1000 - 600)).getBytes(), Base64.NO_WRAP);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", stale));
        Q1Sdk.sharedInstance().onResume();
        // null means no dialog was shown at all in this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
        String fresh = Base64.encodeToString(("check." + System.currentTimeMillis() / 1000).getBytes(), Base64.NO_WRAP);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", fresh));
        Q1Sdk.sharedInstance().onResume();
        // The same text with the current time makes resume show the dialog.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }
}
