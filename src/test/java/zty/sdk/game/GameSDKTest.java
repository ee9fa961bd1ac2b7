package zty.sdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.applog.GameReportHelper;
import com.u8.sdk.GameRun;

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
        int events = GameReportHelper.events.size();
        LoginActivity screen = run.login();
        String usn = GameSDK.account.getUsn();
        assertTrue(run.last().contains("\"username\":\"" + usn + "\""));
        assertTrue(GameReportHelper.events.subList(events, GameReportHelper.events.size()).toString().contains("register"));
        GameRun.await(screen::isFinishing);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(usn, ((TextView) toast.findViewById(Helper.getResId(screen, "txt_admin"))).getText().toString());
    }

    @Test
    public void savedAccountLogsInAndWrongPasswordGoesToForm() throws Exception {
        GameRun run = new GameRun();
        run.login();
        String usn = GameSDK.account.getUsn();
        run.login();
        assertTrue(run.last().contains("\"username\":\"" + usn + "\""));
        assertTrue(GameRun.lastSent("/login.do").contains(usn));

        zty.sdk.utils.LocalStorage.getInstance(run.game).putString("account_psd", "wrong");
        GameSDK.Login();
        LoginActivity screen = run.screen();
        GameRun.await(() -> screen.getSupportFragmentManager().findFragmentById(screen.containerId) instanceof LoginFrag);
    }

    @Test
    public void buoyShowsAccountAndSwitches() throws Exception {
        GameRun run = new GameRun();
        run.login();
        ViewGroup content = run.game.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        LoginActivity buoy = run.screen();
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
        GameSDK.startPay(run.game, "7", "r1", "12", "S7", "Hero", "cp-2", 6, 10, "Gold", null);
        LoginActivity screen = run.screen();
        WebView web = screen.findViewById(Helper.getResId(screen, "webwxpay"));
        int before = run.results.size();
        shadowOf(web).getWebViewClient().onLoadResource(web, "http://api.gamesdk.example/result.do?pay_no=P-unpaid");
        GameRun.await(() -> GameRun.lastSent("/paystate.do").contains("P-unpaid"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, run.results.size());

        StandInServer.paidOrders.add("P-paid");
        shadowOf(web).getWebViewClient().onLoadResource(web, "http://api.gamesdk.example/result.do?pay_no=P-paid");
        GameRun.await(() -> run.last().equals("10 sdk pay success"));
    }
}
