package com.lanvorio.sdk.common.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 第三方支付请求：调用方已在后台线程，请求结束后才返回
 */
public class ThirdHttpManager {

    public interface Callback {
        void onResponse(int code, String body);
    }

    public static void getAsync(String url, Map<String, String> headers, Callback callback) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            conn.disconnect();
            callback.onResponse(code, out.toString("UTF-8"));
        } catch (Exception e) {
            callback.onResponse(-1, null);
        }
    }
}
