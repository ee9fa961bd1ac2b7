/*
 * Drives WXPayManager.sendRequest under Robolectric against the server StandInServer starts. pay
 * fills a ThirdInfo, sends it with a callback that records "order ok code", then pumps the main
 * looper until a result or a new plug-in request appears. One test checks what was signed and
 * passed on, the other that two bad answers come back as failures.
 */
package com.lanvorio.sdk.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.heepay.plugin.api.HeepayPlugin;
import com.lanvorio.sdk.common.ThirdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayManagerTest {

    private final List<String> results = new ArrayList<>();

    private void pay(String partnerId, String payType) throws Exception {
        StandInServer.start(Integer.getInteger("http.proxyPort"));
        ThirdInfo info = new ThirdInfo();
        info.setPartnerId(partnerId);
        info.setQd("qd1");
        info.setAppId("app1");
        info.setAppFeeId("fee1");
        info.setPayType(payType);
        info.setKey("k");
        info.setCpparam("cp42");
        info.setMoney("600");
        info.setAppName("San Guo 三国");
        // Snapshots of both counts let the loop notice this call's outcome even after earlier
        // calls in the same test.
        int before = HeepayPlugin.requests.size(), answered = results.size();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXPayManager.getInstance().sendRequest(activity, info, (order, ok, code) -> results.add(order + " " + ok + " " + code));
        // At most 100 rounds of a 50 ms sleep plus a main-looper idle, about five seconds; ends as
        // soon as either count moves.
        for (int i = 0; i < 100 && results.size() == answered && HeepayPlugin.requests.size() == before; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void signedRequestReachesPlugin() throws Exception {
        pay("p1", "7");
        String sent = com.u8.sdk.GameRun.lastSent("/sp/disanfangSDKJieKou.e");
        // The signed text is partnerId, qd, appId, appFeeId, payType and key joined with no
        // separator: p1, qd1, app1, fee1, 7, k.
        assertTrue(sent, sent.contains("sign=" + zty.sdk.utils.Rsa.getMD5("p1qd1app1fee17k", "UTF-8")));
        assertTrue(sent, sent.contains("app_name=San Guo 三国,"));
        assertTrue(HeepayPlugin.requests.get(HeepayPlugin.requests.size() - 1).matches("T\\d+,p1,O\\d+_cp42,30 -> unpaid"));
    }

    @Test
    public void badAnswerFails() throws Exception {
        pay("", "4");
        pay("p1", "5");
        // Each pay call adds one result in order: the first answer carries 1002 and the second
        // 1005, both with a null order and false.
        assertEquals("[null false 1002, null false 1005]", results.toString());
    }
}
