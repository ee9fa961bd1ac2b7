/*
 * Robolectric tests of the Q1Sdk singleton and the services ObjectPoolController pools, against
 * the server StandInServer starts. Before each test a new Activity is built, the pooled device
 * service's hasRequest flag is reset by reflection, and the shared instance is initialised again
 * in the debug environment with a callback that records "code message" into results. Tests then
 * wait on requests the server saw through GameRun.await and GameRun.sent, press dialog buttons and
 * feed permission results by hand, and idle the main looper so posted UI work runs.
 */
package com.q1.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultCodeCallback;
import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.constant.Environment;
import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.http.Router;
import com.q1.sdk.ui.AccountRegisterDialog;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.webview.WebActivity;
import com.q1.sdk.widget.LineEditText;
import com.q1.sdk.widget.PasswordEditText;
import com.u8.sdk.GameRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Q1SdkTest {

    /**
     * Filled by the init callback; the register test waits for "0 " plus the new name here.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    /**
     * One shared object for all tests, so init runs on it again before each; the app-id test
     * builds its own instance instead.
     */
    private final Q1Sdk sdk = Q1Sdk.sharedInstance();

    @Before
    public void init() throws Exception {
        // The port comes from the http.proxyPort system property; Integer.getInteger gives null
        // when it is unset.
        StandInServer.start(Integer.getInteger("http.proxyPort"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the pooled services outlive a test, but each test is a fresh install: allow the one OAID request again
        java.lang.reflect.Field asked = com.q1.sdk.service.impl.DeviceServiceImpl.class.getDeclaredField("hasRequest");
        // Lets reflection write the field whatever its access.
        asked.setAccessible(true);
        asked.set(ObjectPoolController.getDeviceService(), false);
        // Debug environment every time, which also undoes setEnvironment calls made by an earlier
        // test.
        sdk.init(activity, new SdkConfig(Environment.ENV_DEBUG, (code, message) -> results.add(code + " " + message)));
    }


    @Test
    public void initReportsFetchesAndLifecycleCountsOnlineTime() throws Exception {
        // Init alone is expected to send an app start log with action=openSDK.
        GameRun.await(() -> GameRun.sent("/api/AppLog/AddAppStartLog", "action=openSDK"));
        // The appsetting fetch and a non-empty OAID from the device manager must both be seen
        // before going on.
        GameRun.await(() -> GameRun.sent("/api/sdk/v2/appsetting")
                && !TextUtils.isEmpty(ObjectPoolController.getDeviceManager().getOaidSync()));
        // A role login comes before the resume and pause pair, so the pause log is checked for
        // gameOnlineTime as well as appOnlineTime.
        com.q1.sdk.report.Reporter.getInstance().roleLogin(new com.q1.sdk.entity.EventParams.Builder()
                .gameUserId("77").roleId("5").roleName("Hero").serverId("7").build());
        sdk.onResume();
        // 2.1 s between resume and pause, so neither online time is expected to be zero; [1-9]
        // requires a non-zero first digit.
        Thread.sleep(2100);
        sdk.onPause();
        GameRun.await(() -> GameRun.sent("/api/AppLog/AddAppStartLog", "appOnlineTime=[1-9]", "gameOnlineTime=[1-9]", "action=onPause"));
    }

    @Test
    public void lifecycleAfterInitWithoutAppIdDoesNotCrash() throws Exception {
        // Removes Q1_APP_ID from the manifest meta-data as Robolectric's package manager reports
        // it, so the next init finds no app id.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("Q1_APP_ID");
        // A separate instance through the non-public constructor leaves the shared one untouched.
        java.lang.reflect.Constructor<Q1Sdk> create = Q1Sdk.class.getDeclaredConstructor();
        create.setAccessible(true);
        Q1Sdk fresh = create.newInstance();
        fresh.init(activity, new SdkConfig(Environment.ENV_DEBUG, (code, message) -> results.add(code + " " + message)));
        // Passes when resume, pause and a permission result run without throwing; nothing is
        // asserted.
        fresh.onResume();
        fresh.onPause();
        fresh.onRequestPermissionsResult(1024, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void permissionsAnswerWhenResultComes() {
        List<String> answers = new ArrayList<>();
        InnerPermissionCallback callback = new InnerPermissionCallback() {
            public void onPermissionGranted(List<String> p) { answers.add("granted " + p); }
            public void onPermissionDenied(List<String> p) { answers.add("denied " + p); }
            public void onPermissionDeniedPermanently(List<String> p) { answers.add("permanently " + p); }
        };
        String[] camera = {Manifest.permission.CAMERA};
        // Robolectric grants no runtime permission by default, so the check starts false.
        assertFalse(sdk.hasPermission(camera));
        sdk.requestPermissions(camera, callback);
        // The Activity was asked for exactly the camera permission.
        assertEquals(Arrays.asList(camera), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Same request code both times: a denial is expected to reach
        // onPermissionDeniedPermanently, then a grant onPermissionGranted, each with the list.
        sdk.onRequestPermissionsResult(1024, camera, new int[]{PackageManager.PERMISSION_DENIED});
        sdk.onRequestPermissionsResult(1024, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[permanently [android.permission.CAMERA], granted [android.permission.CAMERA]]", answers.toString());
        // Once the app holds the permission, requestPermissions answers at once with a null list,
        // without asking the Activity; that is the third answer.
        shadowOf(activity.getApplication()).grantPermissions(camera);
        sdk.requestPermissions(camera, callback);
        assertEquals("granted null", answers.get(2));
    }

    @Test
    public void privacyPolicyAndLinks() throws Exception {
        List<String> answers = new ArrayList<>();
        // Starts true, and must be false once the user agrees.
        assertTrue(sdk.shouldShowChannelPrivacyPolicy());
        sdk.showChannelPrivacyPolicy(new PrivacyPolicyCallback() {
            public void onAgree() { answers.add("agree"); }
            public void onDisagree() { answers.add("disagree"); }
        });
        // Lets the dialog posted by showChannelPrivacyPolicy be built and shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button needs the agreement URL, which arrives with the server's config.
        GameRun.await(() -> ObjectPoolController.getConfigService().getGlacierAgreementUrl().endsWith("/policy.html"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button opens WebActivity with that URL in EXTRA_URL, and the dialog stays
        // up.
        assertEquals("http://sdk-api.dev2.vendor-ops.example/policy.html", shadowOf(activity).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the positive button reports; the link click recorded nothing.
        assertEquals("[agree]", answers.toString());
        assertFalse(sdk.shouldShowChannelPrivacyPolicy());

        // With false, the link is expected to open in WebActivity, which must load exactly that
        // URL.
        sdk.openLink("http://game.sdkhost.example/news", false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from the captured Intent runs its setup so the WebView loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://game.sdkhost.example/news", shadowOf(findWebView(web)).getLastLoadedUrl());

        // The privacy URL comes from the same config fetch; wait for it before opening the view.
        GameRun.await(() -> ObjectPoolController.getConfigService().getUserPrivacyAgreementUrl().endsWith("/privacy.html"));
        sdk.showPrivacyPolicyView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://sdk-api.dev2.vendor-ops.example/privacy.html", shadowOf(activity).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
    }

    /**
     * Assumes the content view's first child is a ViewGroup whose last child is the WebView;
     * another layout breaks the casts.
     */
    private static android.webkit.WebView findWebView(Activity web) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return (android.webkit.WebView) root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void deviceIdStays() {
        String uuid = ObjectPoolController.getDeviceManager().getUuid();
        // 36 characters is the length of a hyphenated UUID string, and a second call must return
        // the same value.
        assertEquals(36, uuid.length());
        assertEquals(uuid, ObjectPoolController.getDeviceManager().getUuid());
    }

    @Test
    public void registerDialogChecksThenRegisters() throws Exception {
        AccountRegisterDialog dialog = new AccountRegisterDialog(false);
        dialog.show();
        // Both widgets hold an EditText as child 0, which is where the text goes.
        LineEditText username = dialog.findViewById(R.id.edit_username);
        PasswordEditText password = dialog.findViewById(R.id.edit_password);
        Button register = dialog.findViewById(R.id.btn_account_register);
        // Each row: username, password, and the name of the string the toast must show. The rows
        // fix the order of checks: "ab" with an empty password fails on account format first, and
        // valid input without the agreement box fails on the agreement.
        String[][] cases = {{"", "", "q1_enter_account"}, {"ab", "", "q1_account_format_err"},
                {"player01", "", "q1_enter_pass"}, {"player01", "12", "q1_pass_format_err"}, {"player01", "secret99", "q1_user_agreement"}};
        for (String[] c : cases) {
            ((EditText) username.getChildAt(0)).setText(c[0]);
            ((EditText) password.getChildAt(0)).setText(c[1]);
            register.performClick();
            // The name is turned into text so the toast is compared with the message in the
            // current locale.
            int id = activity.getResources().getIdentifier(c[2], "string", activity.getPackageName());
            assertEquals(c[2], activity.getString(id), ShadowToast.getTextOfLatestToast());
        }
        // A suffix of 0 to 99999 from nanoTime keeps repeated runs from reusing a name; the
        // password field still holds secret99 from the last row.
        String name = "player" + System.nanoTime() % 100000;
        ((EditText) username.getChildAt(0)).setText(name);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        register.performClick();
        // Init's callback reports 0 and the account name on success.
        GameRun.await(() -> results.contains("0 " + name));
        // Both the current user and the first saved account must carry the new name.
        assertEquals(name, ObjectPoolController.getUserService().getUserInfo().getUserName());
        assertEquals(name, ObjectPoolController.getUserService().getAccountInfo().getAccounts().get(0).getUsername());
        // Read as ISO-8859-1, which maps each byte to one char, so a plain-text password would
        // show up as a substring.
        byte[] saved = java.nio.file.Files.readAllBytes(new java.io.File(activity.getCacheDir(), "account").toPath());
        assertFalse(new String(saved, "ISO-8859-1").contains("secret99"));
    }

    @Test
    public void captchaCountdownThenOffersAgain() {
        Button button = new Button(activity);
        TextView text = new TextView(activity);
        // Success with a masked number starts the countdown.
        new DefaultCodeCallback(button, new EditText(activity), text).onSuccess("138****0000", "");
        // After one second of looper time the button is disabled and the hint names the number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(button.isEnabled());
        assertEquals("Code sent to 138****0000", text.getText().toString());
        // 61 seconds in all: the countdown is over, and the button is enabled and labelled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(button.isEnabled());
        assertEquals("Get code", button.getText().toString());
    }

    @Test
    public void routerFollowsEnvironment() {
        // Debug builds on its host plus the command's path.
        assertEquals("http://sdk-api.dev2.vendor-ops.example/api/sdk/v2/accounts/action/login/account", Router.makeUrl(Router.Cmd.ACCOUNT_LOGIN));
        // setEnvironment changes the base for every later makeUrl; in production, order and
        // payment use different hosts.
        sdk.setEnvironment(Environment.ENV_PRO);
        assertEquals("https://pay-yy.vendor.example/payment/MOrderAdd", Router.makeUrl(Router.Cmd.ORDER));
        assertEquals("https://mpay.ssl.vendor.example", Router.makeUrl(Router.Cmd.PAYMENT));
        sdk.setEnvironment(Environment.ENV_EA);
        // ENV_EA has no base for this command: null joined to appsetting gives the text
        // "nullappsetting"; ReporterTest switches to ENV_EA to make a report fail.
        assertEquals("nullappsetting", Router.makeUrl(Router.Cmd.GET_APPSETTING));
    }
}
