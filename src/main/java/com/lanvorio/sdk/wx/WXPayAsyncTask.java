/*
 * Sends one payment order request off the main thread and turns the server's reply into either a
 * payment launch or a failure code. doInBackground signs the order fields from ThirdInfo and
 * builds a query URL. It passes the URL to ThirdHttpManager.getAsync with a PayHttpCallback bound
 * to the manager, then returns the manager's payResponse. onPostExecute runs on the main thread
 * and handles a reply containing "Android" in one of two ways: pay type 4 opens a web page and pay
 * type 7 starts HeepayPlugin. Every other outcome goes to WXPayManager.notifyFailure, so the
 * manager's callback must be set before the task executes.
 */
package com.lanvorio.sdk.wx;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.heepay.plugin.api.HeepayPlugin;
import com.lanvorio.sdk.common.ThirdInfo;
import com.lanvorio.sdk.common.http.ThirdHttpManager;
import com.lanvorio.sdk.common.manager.ThirdManager;
import com.lanvorio.sdk.common.utils.HttpHeaderUtils;
import com.lanvorio.sdk.common.utils.Md5SignUtils;
import com.zwxpay.android.h5_library.manager.WebViewManager;

final class WXPayAsyncTask extends AsyncTask<Void, Void, String> {
    private final ThirdInfo info;
    private final Context context;
    /**
     * Package-private so the task can share state with the manager: PayHttpCallback receives it,
     * payResponse is read from it and failures go through its callback.
     */
    final WXPayManager manager;

    WXPayAsyncTask(WXPayManager manager, ThirdInfo info, Context context) {
        this.manager = manager;
        this.info = info;
        this.context = context;
    }

    protected final String doInBackground(Void... params) {
        // The sign covers partner id, qd, app id, fee id, pay type and key; the key itself never
        // appears in the URL, only this digest does.
        String key = Md5SignUtils.shenzhoufu_Md5(info.getPartnerId(),
                info.getQd(), info.getAppId(), info.getAppFeeId(),
                info.getPayType(), info.getKey());
        // Only cpparam, app name and price point name are URI-encoded; the other fields are
        // appended raw. The payType parameter is sent as "7,4", the two pay types that
        // onPostExecute handles.
        String urlpay = "http://pay.payserver.example:8000/sp/disanfangSDKJieKou.e?partnerId="
                + info.getPartnerId()
                + "&appFeeId="
                + info.getAppFeeId()
                + "&appId="
                + info.getAppId()
                + "&qn="
                + info.getQd()
                + "&currency="
                + info.getPayType()
                + "&sign="
                + key
                + "&cpparam="
                + Uri.encode(info.getCpparam())
                + "&money="
                + info.getMoney()
                + "&package_name="
                + info.getPackageName()
                + "&app_name="
                + Uri.encode(info.getAppName())
                + "&payType=" + 7 + "," + 4
                + "&mobileGenre=Android" + "&appFeeName=" + Uri.encode(info.getPriciePointName());
        ThirdHttpManager.getAsync(
                urlpay,
                HttpHeaderUtils.getHeadersByDefault(context), new PayHttpCallback(manager));
        // The result is whatever manager.payResponse holds once getAsync has been called;
        // onPostExecute receives that value.
        return manager.payResponse;

    }

    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        // The loading indicator is closed before any branch, so it closes whether the reply
        // succeeds, fails or is empty.
        ThirdManager.getInstance().closeLoading();
        if(!TextUtils.isEmpty(result)){
            // a valid order response mentions the platform; anything else is an error code
            if (result.contains("Android")) {
                WXInfo wxInfo = WXJsonParser.parse(result);
                if (wxInfo != null) {
                    try {
                        String pay_type = wxInfo.getPay_Type();
                        // A null pay type throws here and is caught below, which reports "1005".
                        if (pay_type.equals("4")) {
                            String url = wxInfo.getPrepay_url();
                            String prepay_id = wxInfo.getPrepay_id();
                            if (!TextUtils.isEmpty(wxInfo.getOrderId())
                                    && !TextUtils.isEmpty(url)
                                    && !TextUtils.isEmpty(prepay_id)) {
                                StringBuffer sb = new StringBuffer();
                                sb.append(url);
                                // The page URL is the server's prepay_url with "&type=android"
                                // appended.
                                sb.append("&type=android");
                                new WebViewManager(context, true).showWebView(sb.toString());
                                // Success is reported with the prepay id as soon as the web view
                                // is shown.
                                manager.callback.payResult(prepay_id, true, null);
                            } else {
                                manager.notifyFailure("1013");
                            }

                        } else if (pay_type.equals("7")) {
                            String tokenID = wxInfo.getToken_ID();
                            String reffer = wxInfo.getOrderId();
                            String agentId = wxInfo.getAgentId();
                            if (!TextUtils.isEmpty(tokenID)
                                    && !TextUtils.isEmpty(reffer)
                                    && !TextUtils.isEmpty(agentId)) {
                                StringBuffer sb = new StringBuffer();
                                // The plugin argument is comma-joined, for example token "T",
                                // agent "A" and order "O" give "T,A,O,30".
                                sb.append(tokenID).append(",").append(agentId)
                                        .append(",").append(reffer).append(",")
                                        .append(30);
                                // The cast needs an Activity context; any other context throws
                                // ClassCastException, which the catch below turns into "1005".
                                HeepayPlugin.pay((Activity) context, sb.toString());

                            } else {
                                manager.notifyFailure("1013");
                            }
                        } else {
                            manager.notifyFailure("1005");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        manager.notifyFailure("1005");
                    }
                } else {
                    manager.notifyFailure("1005");
                }
            } else {
                // A reply without "Android" is mapped to a failure code: "1002", "1003" and "1004"
                // pass through unchanged, and anything else, such as "timeout", becomes "1005".
                manager.notifyFailure("1002".equals(result) ? "1002"
                        : "1003".equals(result) ? "1003"
                        : "1004".equals(result) ? "1004" : "1005");
            }
        }else{
            // An empty or null result also reports "1005".
            manager.notifyFailure("1005");
        }
    }
}
