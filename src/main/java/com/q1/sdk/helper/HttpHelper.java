/*
 * Gives each typed request a small JSON body and a Router address, lets post do the transport, and
 * converts the data object into the callback's type inside an adapter callback; because post
 * switches threads before calling back, the typed callbacks run on the main thread too. setHeaders
 * changes the token for every request started after it.
 */
package com.q1.sdk.helper;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.entity.ConfigEntity;
import com.q1.sdk.http.Router;
import com.q1.sdk.utils.Q1MetaUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * SDK 接口请求：JSON 请求体按 Router 的地址 POST，带令牌与 HMAC-SHA256 签名；
 * 应答 {"code":0,"message":...,"data":...}，结果回到主线程
 */
public class HttpHelper {

    /**
     * Starts empty, so requests sent before setHeaders carry just "Bearer " in the Authorization
     * header.
     */
    private static String sAccessToken = "";
    /**
     * Bound to the main Looper so results posted from worker threads run on the UI thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void setHeaders(String accessToken) {
        sAccessToken = accessToken;
    }

    public static void getConfig(final InnerCallback<ConfigEntity> callback) {
        // The config request sends an empty JSON object as its body.
        post(Router.makeUrl(Router.Cmd.GET_APPSETTING), new JSONObject(), new InnerCallback<JSONObject>() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }

            @Override
            public void onSuccess(JSONObject data, String message) {
                // 每个字段取答复中同名的值，答复没有的保留默认值
                callback.onSuccess(new Gson().fromJson(data.toString(), ConfigEntity.class), message);
            }
        });
    }

    public static void checkUserNameExist(String username, final InnerCallback<Boolean> callback) {
        post(Router.makeUrl(Router.Cmd.ACCOUNT_EXIST), body("UserName", username), new InnerCallback<JSONObject>() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }

            @Override
            public void onSuccess(JSONObject data, String message) {
                // optBoolean turns a missing exist key into false, so such an answer reads as a
                // username not taken.
                callback.onSuccess(data.optBoolean("exist"), message);
            }
        });
    }

    /** 成功时回调 [accessToken, refreshToken] */
    public static void registerByPassword(String username, String password, boolean isBind, final InnerCallback<String[]> callback) {
        JSONObject body = body("UserName", username);
        try {
            // The password goes through HMACSHA256Helper.getMD5 and its result is sent in place of
            // the password text.
            body.put("PassWord", HMACSHA256Helper.getMD5(password)).put("IsBind", isBind);
        } catch (Exception ignored) {
        }
        post(Router.makeUrl(Router.Cmd.ACCOUNT_REGISTER), body, new InnerCallback<JSONObject>() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }

            @Override
            public void onSuccess(JSONObject data, String message) {
                // optString gives an empty string for a missing token, so the array always has two
                // elements.
                callback.onSuccess(new String[]{data.optString("accessToken"), data.optString("refreshToken")}, message);
            }
        });
    }

    private static JSONObject body(String key, String value) {
        JSONObject body = new JSONObject();
        try {
            // A null value makes put drop the key, leaving an empty body.
            body.put(key, value);
        } catch (Exception ignored) {
        }
        return body;
    }

    /** 后台线程发送，code 非 0 或网络错误走 onFailure */
    public static void post(final String url, final JSONObject body, final InnerCallback<JSONObject> callback) {
        // One new thread per call with no pool or queue, so requests run concurrently and their
        // callbacks may arrive in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String message = "network error";
                JSONObject data = null;
                try {
                    // The body text is built once so the signed string and the sent bytes are
                    // identical.
                    String text = body.toString();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Authorization", "Bearer " + sAccessToken);
                    conn.setRequestProperty("AppId", Q1MetaUtils.appId());
                    conn.setRequestProperty("Sign", HMACSHA256Helper.sha256_HMAC(text, Q1MetaUtils.appKey()));
                    // Opening the output stream connects, so every header has to be set above this
                    // line; HttpURLConnection rejects changes after connecting.
                    OutputStream out = conn.getOutputStream();
                    out.write(text.getBytes("UTF-8"));
                    out.close();
                    // For statuses of 400 and above getInputStream throws, so such answers go to
                    // the catch and report code -1 with the exception text.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        bytes.write(buf, 0, n);
                    }
                    JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
                    // An answer without a code reads as -1 and therefore as a failure, and a
                    // missing message becomes an empty string.
                    code = answer.optInt("code", -1);
                    message = answer.optString("message");
                    data = answer.optJSONObject("data");
                } catch (Exception e) {
                    message = "network error: " + e.getMessage();
                }
                final int finalCode = code;
                final String finalMessage = message;
                // Copies into finals so the anonymous Runnable can capture them; a missing data
                // object becomes an empty one so success handlers never get null.
                final JSONObject finalData = data == null ? new JSONObject() : data;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: {"code":0,"message":"ok"} gives onSuccess({}, "ok"), while
                        // {"code":1001,"message":"bad"} gives onFailure(1001, "bad").
                        if (finalCode == 0) {
                            callback.onSuccess(finalData, finalMessage);
                        } else {
                            callback.onFailure(finalCode, finalMessage);
                        }
                    }
                });
            }
        }).start();
    }
}
