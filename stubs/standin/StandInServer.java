// Stand-in for the game's servers (account, config, report and pay hosts), which cannot be had:
// a small local HTTP server that answers what the code sends, computed from each request, and keeps
// its state for the run. The JVM reaches it as its http proxy (-Dhttp.proxyHost / -Dhttp.proxyPort),
// so every host the code names, the fixed IP included, lands here unchanged.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** every request seen, "path query/body", so a run can show it */
    public static final List<String> log = new ArrayList<>();
    private static HttpServer server;
    private static int orders;

    public static synchronized void start(int port) throws Exception {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(System.getProperty("http.proxyPort", "18080")));
    }

    private static void handle(HttpExchange exchange) {
        try {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> params = parse(query);
            params.putAll(parse(body.toString("UTF-8")));
            String answer;
            synchronized (StandInServer.class) {
                log.add(path + " " + params);
                answer = answer(path, params);
            }
            byte[] out = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    private static String answer(String path, Map<String, String> p) throws Exception {
        if (path.endsWith("/disanfangSDKJieKou.e")) {
            if (empty(p.get("partnerId")) || empty(p.get("appId")) || empty(p.get("sign"))) {
                return "1002";
            }
            String order = "O" + (++orders) + "_" + p.get("cpparam");
            return new JSONObject().put("mobileGenre", p.get("mobileGenre")).put("pay_Type", p.get("currency"))
                    .put("orderId", order).put("prepay_id", "wx" + orders)
                    .put("prepay_url", "http://pay.payserver.example:8000/h5pay?order=" + order)
                    .put("token_ID", "T" + orders).put("agentId", p.get("partnerId")).toString();
        }
        return "";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parse(String query) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.startsWith("{")) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}
