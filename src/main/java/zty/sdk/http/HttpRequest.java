/*
 * Asynchronous GET to the SDK server with every parameter in the query string; creating an object
 * starts the request, and the callback receives the parsed JSON on the main thread, or null on
 * failure.
 */
package zty.sdk.http;

import android.net.Uri;
import android.os.AsyncTask;

import com.lanvorio.sdk.common.http.ThirdHttpManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 向 SDK 服务器发一次请求，结果（失败为 null）回到主线程
 */
public class HttpRequest extends AsyncTask<Void, Void, JSONObject> {

    public interface Callback {
        void onResult(JSONObject json);
    }

    private final String url;
    private final Callback callback;
    private JSONObject result;

    public HttpRequest(String path, Map<String, String> params, Callback callback) {
        // Parameters are URL-encoded by the builder; their order follows the map's iteration
        // order.
        Uri.Builder builder = Uri.parse(zty.sdk.game.Constants.SERVER_URL + path).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        this.url = builder.build().toString();
        this.callback = callback;
        // Running on the shared thread pool executor lets several requests proceed in parallel
        // rather than one after another.
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        // The callback writes result: a 200 reply whose body parses as JSON becomes an object, and
        // any other code or a parse error leaves null.
        ThirdHttpManager.getAsync(url, new HashMap<String, String>(), new ThirdHttpManager.Callback() {
            @Override
            public void onResponse(int code, String body) {
                try {
                    result = code == 200 ? new JSONObject(body) : null;
                } catch (Exception e) {
                    result = null;
                }
            }
        });
        // The value of result at this point is what onPostExecute hands to the callback on the
        // main thread.
        return result;
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        // The callback always runs on the main thread, so callers can update views in it directly.
        callback.onResult(json);
    }

    public void cancelTask() {
        // Passing true lets a running background step be interrupted; once cancelled,
        // onPostExecute and the callback are not called.
        cancel(true);
    }
}
