/*
 * Performs a GET with the given headers on the calling thread and passes the status and UTF-8 body
 * to the callback before returning; the URL is percent-encoded first, and any exception, including
 * a null headers map, reaches the callback as code -1 with a null body.
 */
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
            HttpURLConnection conn = (HttpURLConnection) new URL(encode(url)).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = conn.getResponseCode();
            // Statuses from 400 up carry their body on the error stream, which may be null, so the
            // loop below also checks for null and then yields an empty body.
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

    /** URL 不能直接带的字节（空格、中文等）按 UTF-8 百分号编码，其余（含已有的 %xx）不变 */
    private static String encode(String url) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes("UTF-8")) {
            // Java bytes are signed, so every byte of a multi-byte UTF-8 character is negative and
            // fails the range test; b & 0xff restores 0 to 255 before formatting, e.g. a space
            // becomes %20 and é (C3 A9) becomes %C3%A9.
            sb.append(b > 0x20 && b < 0x7f ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
        }
        return sb.toString();
    }
}
