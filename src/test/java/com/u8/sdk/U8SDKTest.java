package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Base64;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import zty.sdk.activity.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class U8SDKTest {

    @Test
    public void loginThenSwitchAccount() throws Exception {
        GameRun run = new GameRun();
        run.login();
        // GameRun stores a login callback as "login " followed by the JSON, so cutting off the
        // prefix leaves the data the SDK handed to onLoginResult.
        JSONObject login = new JSONObject(run.last().substring("login ".length()));
        assertTrue(login.getString("username").startsWith("mz"));
        assertTrue(login.getInt("userid") >= 10000);
        // 32 characters is the length of a hex MD5 digest.
        assertEquals(32, login.getString("sign").length());
        assertTrue(U8SDK.getInstance().getUser().isSupportMethod("switchLogin"));
        U8SDK.getInstance().getUser().switchLogin();
        // This is read right after switchLogin returns, without await, so the logout callback must
        // arrive synchronously.
        assertEquals("logout", run.last());
    }

    @Test
    public void roleDataIsEncryptedAndSigned() throws Exception {
        GameRun run = new GameRun();
        run.login();
        UserExtraData data = new UserExtraData();
        data.setDataType(3);
        data.setServerID(7);
        data.setServerName("S7");
        data.setRoleID("r1");
        data.setRoleName("Hero");
        data.setRoleLevel("12");
        U8SDK.getInstance().getUser().submitExtraData(data);
        // The role data goes out asynchronously, so the test waits until a /role.do request shows
        // up in the server log.
        GameRun.await(() -> !GameRun.lastSent("/role.do").isEmpty());
        String sent = GameRun.lastSent("/role.do");
        // A log line reads "path {k=v, k=v}". Base64 contains no comma or brace, so the capture
        // stops exactly at the end of the value: "/role.do {sign=ab, data=XYZ}" yields "XYZ".
        String encrypted = sent.replaceAll(".*data=([^,}]*).*", "$1");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        // The test decrypts with AES-CBC, using the same 16-byte string as both key and IV, so the
        // SDK must have encrypted with those values.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        String role = new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8");
        // The role is a one-element JSON array, and ServerId arrives as the string "7" even though
        // setServerID was given a number.
        assertTrue(role, role.matches("\\[\\{.*\"RoleName\":\"Hero\".*\\}\\]") && role.contains("\"ServerId\":\"7\""));
        // The sign is the SDK's own Rsa.getMD5 over "data=" + ciphertext + "apikey=local-apikey",
        // so this pins the concatenation order rather than the digest code.
        assertTrue(sent.contains("sign=" + zty.sdk.utils.Rsa.getMD5("data=" + encrypted + "apikey=local-apikey", "UTF-8")));
    }

    @Test
    public void exitAsksFirst() throws Exception {
        GameRun run = new GameRun();
        U8SDK.getInstance().getUser().exit();
        // exit() must show a confirmation dialog instead of ending the game directly.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // After the negative button is clicked and the looper is idled, the dialog is gone and the
        // game activity is not finishing.
        assertFalse(run.game.isFinishing());
    }

    @Test
    public void payOpensOrderWithRatio() throws Exception {
        GameRun run = new GameRun();
        run.login();
        PayParams params = new PayParams();
        params.setServerId("7");
        params.setRoleId("r1");
        params.setRoleLevel("12");
        params.setOrderID("cp-1");
        params.setPrice(6);
        params.setProductName("Gold");
        MZYWSDK.getInstance().pay(params);
        LoginActivity screen = run.screen();
        WebView web = screen.findViewById(zty.sdk.utils.Helper.getResId(screen, "webwxpay"));
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The order JSON travels Base64-encoded in the payorderjson query parameter.
        assertTrue(url, url.startsWith("http://api.gamesdk.example/wxofficial/order.do?isMzCharge=0&payorderjson="));
        // The first "json=" in the URL is the one ending "payorderjson=", so the substring
        // starting five characters later is the Base64 text.
        JSONObject order = new JSONObject(new String(Base64.decode(url.substring(url.indexOf("json=") + 5), Base64.DEFAULT)));
        assertEquals(6, order.getInt("total_fee"));
        // The test never sets a ratio, so the 10 here comes from the SDK side.
        assertEquals(10, order.getInt("ratio"));
        assertEquals("cp-1", order.getString("cp_order_id"));
        // coin_name is URL-encoded inside the JSON, so it has to be decoded before comparing.
        assertEquals("Gold", URLDecoder.decode(order.getString("coin_name"), "UTF-8"));
    }
}
