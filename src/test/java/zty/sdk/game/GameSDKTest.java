package zty.sdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.applog.GameReportHelper;
import com.u8.sdk.GameRun;
import com.u8.sdk.U8SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import zty.sdk.activity.LoginActivity;
import zty.sdk.fragment.LoginFrag;
import zty.sdk.utils.Helper;

@RunWith(RobolectricTestRunner.class)
public class GameSDKTest {

    @Test
    public void autoRegisterThenWelcome() throws Exception {
        GameRun run = new GameRun();
        // The stub's event list is static and collects entries from earlier tests, so only the
        // entries added after this size are examined.
        int events = GameReportHelper.events.size();
        LoginActivity screen = run.login();
        String usn = GameSDK.account.getUsn();
        assertTrue(run.last().contains("\"username\":\"" + usn + "\""));
        // No account is saved before this first login, so the login must register one and report
        // it as a register event.
        assertTrue(GameReportHelper.events.subList(events, GameReportHelper.events.size()).toString().contains("register"));
        // The login screen closes itself afterwards. Once it is finishing, the latest toast is the
        // welcome message, which shows the account name in txt_admin.
        GameRun.await(screen::isFinishing);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(usn, ((TextView) toast.findViewById(Helper.getResId(screen, "txt_admin"))).getText().toString());
    }

    private static View view(LoginActivity screen, String id) {
        return screen.findViewById(Helper.getResId(screen, id));
    }

    private static void click(LoginActivity screen, String id) {
        view(screen, id).performClick();
        // Idling the looper runs the handlers the click posted, so the screen is up to date before
        // the test inspects it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongSavedPasswordGoesToFormThenCorrectedLogsIn() throws Exception {
        GameRun run = new GameRun();
        run.login();
        String usn = GameSDK.account.getUsn();
        String psd = GameSDK.account.getPsd();
        GameSDK.account.setPsd("wrong");
        GameSDK.getOkInstance().saveLoginAccount(GameSDK.account);
        U8SDK.getInstance().getUser().login();
        LoginActivity screen = run.screen();
        // The login request is asynchronous, so the test waits for the screen to replace its
        // content with LoginFrag.
        GameRun.await(() -> screen.getSupportFragmentManager().findFragmentById(screen.containerId) instanceof LoginFrag);
        // The toast repeats the server's message text verbatim.
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        // The form comes pre-filled with the saved account name.
        assertEquals(usn, ((EditText) view(screen, "login_name_et")).getText().toString());
        ((EditText) view(screen, "login_psd_et")).setText(psd);
        click(screen, "login_bt");
        GameRun.await(() -> run.last().contains("\"username\":\"" + usn + "\""));
    }

    @Test
    public void coldStartSwitchesThroughQuickStartToNewAccount() throws Exception {
        GameRun run = new GameRun();
        run.login();
        String first = GameSDK.account.getUsn();
        GameSDK.account = null; // a new process: only the saved account is left
        U8SDK.getInstance().getUser().login();
        LoginActivity screen = run.screen();
        // When only a saved account exists, the screen offers the txt_Tologin link to reach it.
        assertEquals(View.VISIBLE, view(screen, "txt_Tologin").getVisibility());
        click(screen, "txt_Tologin");
        // The quick-start page lists the account saved by the first login.
        assertEquals(first, ((TextView) view(screen, "qstart_name_tv")).getText().toString());
        click(screen, "qstart_more_account");
        // From quick start, "more accounts" leads to the login form, and from there to
        // registration.
        click(screen, "login_regist_tv");
        // The random suffix keeps the name clear of accounts the server already holds; a clash
        // would bring back error 2, "account exists".
        String name = "named" + GameSDK.getNo(6);
        ((EditText) view(screen, "regist_name_edx")).setText(name);
        ((EditText) view(screen, "regist_psd_edx")).setText("secret");
        click(screen, "regist_bt");
        GameRun.await(() -> run.last().contains("\"username\":\"" + name + "\""));
        // A user-chosen name must be registered with isauto=0, as opposed to the automatic
        // registration.
        assertTrue(GameRun.sent("/register.do", "isauto=0", "login_account=" + name));
    }

    @Test
    public void buoyShowsAccountAndSwitches() throws Exception {
        GameRun run = new GameRun();
        run.login();
        ViewGroup content = run.game.findViewById(android.R.id.content);
        // The test takes the last view in the game's content as the floating button the SDK adds
        // after login; clicking it opens the SDK screen.
        content.getChildAt(content.getChildCount() - 1).performClick();
        LoginActivity buoy = run.screen();
        // The button's screen shows the current account's name and user id.
        assertEquals(GameSDK.account.getUsn(), ((TextView) buoy.findViewById(Helper.getResId(buoy, "txt_usn"))).getText().toString());
        assertEquals(GameSDK.account.getUserid(), ((TextView) buoy.findViewById(Helper.getResId(buoy, "txt_userid"))).getText().toString());
        buoy.findViewById(Helper.getResId(buoy, "lin_otherusn")).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("logout", run.last());
        assertTrue(buoy.isFinishing());
    }

    @Test
    public void webPayTellsGameOnlyWhenPaid() throws Exception {
        GameRun run = new GameRun();
        run.login();
        // This opens the web pay screen straight through GameSDK rather than through U8SDK.
        GameSDK.startPay(run.game, "7", "r1", "12", "S7", "Hero", "cp-2", 6, 10, "Gold", null);
        LoginActivity screen = run.screen();
        WebView web = screen.findViewById(Helper.getResId(screen, "webwxpay"));
        int before = run.results.size();
        // The shadow WebView loads no pages, so the test calls the WebViewClient's onLoadResource
        // with the result URL the order page links to. That call makes the SDK query /paystate.do
        // for the pay_no.
        shadowOf(web).getWebViewClient().onLoadResource(web, "http://api.gamesdk.example/result.do?pay_no=P-unpaid");
        GameRun.await(() -> GameRun.lastSent("/paystate.do").contains("P-unpaid"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // P-unpaid is not among the paid orders, so the server answers a pay_state of "false" and
        // the game is told nothing.
        assertEquals(before, run.results.size());

        StandInServer.paidOrders.add("P-paid");
        shadowOf(web).getWebViewClient().onLoadResource(web, "http://api.gamesdk.example/result.do?pay_no=P-paid");
        // the screen pauses before the first status query answers: it asks again, but tells the game once
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        // The count matches status queries for P-paid only, so the earlier P-unpaid queries are
        // left out.
        GameRun.await(() -> StandInServer.log.stream().filter(line -> line.startsWith("/paystate.do") && line.contains("P-paid")).count() == 2);
        // The pause gives any further query or callback time to arrive before the result count is
        // checked.
        Thread.sleep(300);
        GameRun.await(() -> run.last().equals("10 sdk pay success"));
        // Two paid answers still produce exactly one success result for the game.
        assertEquals(before + 1, run.results.size());
    }
}
