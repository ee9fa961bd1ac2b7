/*
 * Each step runs the same way: take StandInServer.log's size as a mark, act through the game's
 * MainActivity or an SDK entry point, pump the main looper with runUntil until a condition holds,
 * then print the server lines after the mark and the new "sgzc" log lines. Nothing launches
 * screens here: nextScreen takes the Intent MainActivity last started and builds LoginActivity
 * from it. The static GameSDK.account carries the logged-in account between steps and is cleared
 * before the second start.
 */
package com.quadetec.sgzc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.bytedance.applog.GameReportHelper;
import com.u8.sdk.MZYWSDK;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import zty.sdk.activity.LoginActivity;
import zty.sdk.game.GameSDK;
import zty.sdk.utils.Helper;

/**
 * The start (README: mvn -B -Pstart test), not a test: starts the stand-in server, runs the launcher
 * under Robolectric as its host, plays a player's first session, a second start and a switch to a new
 * account, and prints what each job did.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Each round sleeps 10 ms so background threads can run, then advances main-looper time by 100
     * ms; 300 rounds cap it near 3 s real and 30 s looper time, and a timeout returns quietly.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(String job, String what) {
        System.out.println("[" + job + "] " + what);
    }

    /**
     * Reads under the StandInServer.class lock; from is a mark taken earlier, so only later lines
     * print.
     */
    private static void printRequests(String job, int from) {
        synchronized (StandInServer.class) {
            for (String line : StandInServer.log.subList(from, StandInServer.log.size())) {
                print(job, "server got " + line);
            }
        }
    }

    /**
     * Idles first so a startActivity posted to the main looper has happened; Robolectric hands
     * each started Intent out once, so every screen is built once.
     */
    private static LoginActivity nextScreen(MainActivity game) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * from must not exceed the current count, or subList throws.
     */
    private static void printGame(String job, int from) {
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> items = org.robolectric.shadows.ShadowLog.getLogsForTag("sgzc");
        for (org.robolectric.shadows.ShadowLog.LogItem item : items.subList(from, items.size())) {
            print(job, "game: " + item.msg);
        }
    }

    /**
     * Ids are found by name through Helper, so an unknown name gives 0 and findViewById returns
     * null.
     */
    private static View view(LoginActivity screen, String id) {
        return screen.findViewById(Helper.getResId(screen, id));
    }

    /**
     * Idles after the click so fragment changes and posted work finish before the next read.
     */
    private static void click(LoginActivity screen, String id) {
        view(screen, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Name of the fragment now in the container, e.g. LoginFrag; the switch step waits on it.
     */
    private static String shown(LoginActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(screen.containerId).getClass().getSimpleName();
    }

    @Test
    public void start() throws Exception {
        StandInServer.start(Integer.getInteger("http.proxyPort"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        // Init is done once GameSDK has its instance and MainActivity has asked for the next
        // screen.
        runUntil(() -> GameSDK.getOkInstance() != null && shadowOf(game).peekNextStartedActivity() != null);
        printRequests("init", 0);

        int mark = StandInServer.log.size();
        LoginActivity login = nextScreen(game);
        // Login is done once an account is set and the login screen is closing.
        runUntil(() -> GameSDK.account != null && login.isFinishing());
        printRequests("login", mark);
        print("login", "account " + GameSDK.account.getUsn() + ", user id " + GameSDK.account.getUserid());

        mark = StandInServer.log.size();
        UserExtraData role = new UserExtraData();
        role.setDataType(3);
        role.setServerID(1);
        role.setServerName("S1");
        role.setRoleID("1001");
        role.setRoleName("Hero");
        role.setRoleLevel("1");
        // The same role goes to the game's user plug-in and, below, to both Reporter calls.
        U8SDK.getInstance().getUser().submitExtraData(role);
        com.q1.sdk.entity.EventParams roleEvent = new com.q1.sdk.entity.EventParams.Builder().gameUserId(GameSDK.account.getUserid())
                .roleId("1001").roleName("Hero").roleLevel(1).serverId("1").serverName("S1").build();
        com.q1.sdk.report.Reporter.getInstance().trackRoleLogin(roleEvent);
        com.q1.sdk.report.Reporter.getInstance().roleLogin(roleEvent);
        // A copy because the lambda needs an effectively final local.
        int before = mark;
        // Waits for at least three new server lines.
        runUntil(() -> StandInServer.log.size() > before + 2);
        printRequests("role submit", mark);

        PayParams pay = new PayParams();
        pay.setServerId("1");
        pay.setServerName("S1");
        pay.setRoleId("1001");
        pay.setRoleName("Hero");
        pay.setRoleLevel("1");
        pay.setOrderID("order-1");
        pay.setPrice(6);
        pay.setProductName("60 gold");
        MZYWSDK.getInstance().pay(pay);
        // Paying opens LoginActivity again, this time with a web pay page.
        LoginActivity payScreen = nextScreen(game);
        WebView web = payScreen.findViewById(Helper.getResId(payScreen, "webwxpay"));
        print("pay", "pay page " + shadowOf(web).getLastLoadedUrl());
        mark = StandInServer.log.size();
        // Feeds the WebView client a load of the result page as if the pay page had gone there;
        // StringUtil.getDataPayNo("pay_no", that URL) gives P1.
        shadowOf(web).getWebViewClient().onLoadResource(web, zty.sdk.game.Constants.SERVER_URL + "/result.do?pay_no=P1");
        int payMark = mark;
        runUntil(() -> StandInServer.log.size() > payMark);
        printRequests("pay", mark);
        print("pay", "no money moved: the order stays unpaid");

        // Same kind of ThirdInfo as WXPayManagerTest builds, here with the game's package name
        // set.
        com.lanvorio.sdk.common.ThirdInfo third = new com.lanvorio.sdk.common.ThirdInfo();
        third.setPartnerId("p1");
        third.setQd("qd1");
        third.setAppId("app1");
        third.setAppFeeId("fee6");
        third.setPayType("7");
        third.setKey("local-pay-key");
        third.setCpparam("order-2");
        third.setMoney("600");
        third.setPackageName(game.getPackageName());
        third.setAppName("San Guo 三国");
        mark = StandInServer.log.size();
        // The plug-in's request count before sending, so the wait below ends on the next one.
        int plugged = com.heepay.plugin.api.HeepayPlugin.requests.size();
        com.lanvorio.sdk.wx.WXPayManager.getInstance().sendRequest(game, third,
                (orderId, success, code) -> print("wx pay", "answer " + orderId + " " + success + " " + code));
        runUntil(() -> com.heepay.plugin.api.HeepayPlugin.requests.size() > plugged);
        printRequests("wx pay", mark);
        print("wx pay", "pay plug-in got " + com.heepay.plugin.api.HeepayPlugin.requests);

        // the core SDK's register dialog, as a game opens it
        mark = StandInServer.log.size();
        // Marks the sgzc log so the first new line is the game's view of the register result.
        int coreLogs = org.robolectric.shadows.ShadowLog.getLogsForTag("sgzc").size();
        com.q1.sdk.core.Q1Sdk.sharedInstance().register();
        // Lets the dialog that register posts appear, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) ((android.view.ViewGroup) dialog.findViewById(com.q1.sdk.R.id.edit_username)).getChildAt(0)).setText("player" + GameSDK.getNo(5));
        ((EditText) ((android.view.ViewGroup) dialog.findViewById(com.q1.sdk.R.id.edit_password)).getChildAt(0)).setText("secret99");
        ((android.widget.CheckBox) dialog.findViewById(com.q1.sdk.R.id.checkbox)).setChecked(true);
        dialog.findViewById(com.q1.sdk.R.id.btn_account_register).performClick();
        // Ends when the game logs anything new after the click.
        runUntil(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("sgzc").size() > coreLogs);
        printRequests("register", mark);
        // get(coreLogs) is that first new line.
        print("register", "the game got: " + org.robolectric.shadows.ShadowLog.getLogsForTag("sgzc").get(coreLogs).msg);

        printGame("game", 0);
        Thread.sleep(1500);
        // Ending the activity's lifecycle is expected to send the session reports; runUntil(() ->
        // false) then pumps all 300 rounds so they go out.
        controller.pause().stop().destroy();
        runUntil(() -> false);
        // events.get(0) throws if the analytics SDK got no call.
        print("report", "analytics SDK stand-in: " + ThinkingAnalyticsSDK.events.size() + " calls, e.g. " + ThinkingAnalyticsSDK.events.get(0));
        print("report", "ad SDK stand-ins: " + GameReportHelper.events + " " + com.qq.gdt.action.GDTAction.actions + " "
                + com.baidu.mobads.action.BaiduAction.actions + " " + com.kwai.monitor.log.TurboAgent.events + " "
                + com.gism.sdk.GismSDK.events + " " + cn.playmad.ads.gtch.google.com.playmadsdk.PlayMad.getInstance().events);
        // The whole log this time, filtered to the report endpoints.
        synchronized (StandInServer.class) {
            for (String line : StandInServer.log) {
                if (line.contains("/AppLog/") || line.startsWith("/sa") || line.startsWith("/report.do")) {
                    print("report", "server got " + line);
                }
            }
        }

        // a second start: a new process, in which only the saved account is left
        String first = GameSDK.account.getUsn();
        // The splash must set GameSDK.account again, or the print below throws
        // NullPointerException.
        GameSDK.account = null;
        int logs = org.robolectric.shadows.ShadowLog.getLogsForTag("sgzc").size();
        MainActivity game2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only waits for the next screen; the account is not read yet.
        runUntil(() -> shadowOf(game2).peekNextStartedActivity() != null);
        mark = StandInServer.log.size();
        LoginActivity splash = nextScreen(game2);
        // The badge's drawable is read back as a resource entry name, one of those ShowVipUtil
        // builds for a VIP level.
        ImageView badge = (ImageView) view(splash, "image_you_or_vip");
        print("second start", "saved account " + GameSDK.account.getUsn() + ", switch control shown: "
                + (view(splash, "txt_Tologin").getVisibility() == View.VISIBLE) + ", VIP badge "
                + game2.getResources().getResourceEntryName(shadowOf(badge.getDrawable()).getCreatedFromResId()));
        // Waits until the splash closes by itself, with no click.
        runUntil(splash::isFinishing);
        printRequests("second start", mark);
        printGame("second start", logs);

        // switch account from the game: back to the splash, through QStartFrag to a new named account
        logs = org.robolectric.shadows.ShadowLog.getLogsForTag("sgzc").size();
        // Switching from the game starts LoginActivity again.
        U8SDK.getInstance().getUser().switchLogin();
        LoginActivity switched = nextScreen(game2);
        printGame("switch", logs);
        // The splash's switch control; shown() and the name field report where it led.
        click(switched, "txt_Tologin");
        print("switch", "the splash's switch control opens " + shown(switched) + " for "
                + ((TextView) view(switched, "qstart_name_tv")).getText());
        // Leads to the form with name and password fields.
        click(switched, "qstart_more_account");
        ((EditText) view(switched, "login_name_et")).setText(first);
        ((EditText) view(switched, "login_psd_et")).setText("wrong");
        // A wrong password for the first account.
        click(switched, "login_bt");
        // The wait ends once the container holds LoginFrag again.
        runUntil(() -> shown(switched).equals("LoginFrag"));
        print("switch", "a wrong password: toast \"" + ShadowToast.getTextOfLatestToast() + "\", back on " + shown(switched));
        // From the login form to the register form.
        click(switched, "login_regist_tv");
        ((EditText) view(switched, "regist_name_edx")).setText("hero" + GameSDK.getNo(4));
        ((EditText) view(switched, "regist_psd_edx")).setText("secret");
        mark = StandInServer.log.size();
        logs = org.robolectric.shadows.ShadowLog.getLogsForTag("sgzc").size();
        // Registers the new name; the screen closing marks the end.
        click(switched, "regist_bt");
        runUntil(switched::isFinishing);
        printRequests("switch", mark);
        printGame("switch", logs);
    }
}
