/*
 * Sends role data, already encrypted and signed, to the SDK server's role endpoint, putting every
 * value in the query string.
 */
package mzyw.du.datas;

import android.net.Uri;

import com.lanvorio.sdk.common.http.ThirdHttpManager;

import java.util.HashMap;

import zty.sdk.game.Constants;

/**
 * 角色数据上报（加密后的 data 与签名），在后台线程发送
 */
public class RoleDataSubmit {

    public static void setRoleInfo(String data, String game_id, String tool, String sign) {
        // The Uri builder URL-encodes each value, so Base64 characters such as + and / in data
        // reach the server unchanged.
        final String url = Uri.parse(Constants.SERVER_URL + "/role.do").buildUpon()
                .appendQueryParameter("data", data).appendQueryParameter("game_id", game_id)
                .appendQueryParameter("tool", tool).appendQueryParameter("sign", sign).build().toString();
        // The request starts on a new thread so the caller's thread, often the UI thread, never
        // waits on it; the reply is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThirdHttpManager.getAsync(url, new HashMap<String, String>(), new ThirdHttpManager.Callback() {
                    @Override
                    public void onResponse(int code, String body) {
                        android.util.Log.d("U8SDK", "role submit: " + code + " " + body);
                    }
                });
            }
        }).start();
    }
}
