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
    /** login_account -> [password, user_id] */
    private static final Map<String, String[]> users = new HashMap<>();
    /** pay_no of orders marked paid; nothing here pays, only a test may add to it */
    public static final java.util.Set<String> paidOrders = new java.util.HashSet<>();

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
        if (path.startsWith("/api/")) {
            return q1(path, p);
        } else if (path.startsWith("/sa")) {
            return ok().toString();
        }
        String usn = p.get("login_account");
        String[] user = usn == null ? null : users.get(usn);
        if (path.endsWith("/init.do")) {
            return ok().put("noturl", "").put("send_jrtt", "1").put("send_gdt", "1").put("send_alhc", "1")
                    .put("send_ks", "1").put("send_baidu", "1").toString();
        } else if (path.endsWith("/register.do")) {
            if (empty(usn) || empty(p.get("password"))) {
                return error(1, "account and password are required");
            } else if (user != null) {
                return error(2, "account exists");
            }
            users.put(usn, new String[]{p.get("password"), String.valueOf(10000 + users.size()), p.get("isauto")});
            return account(usn, "1");
        } else if (path.endsWith("/login.do")) {
            if (user == null) {
                return error(3, "no such account");
            } else if (!user[0].equals(p.get("password"))) {
                return error(4, "wrong password");
            }
            return account(usn, "0");
        } else if (path.endsWith("/realname.do")) {
            for (String[] u : users.values()) {
                if (u[1].equals(p.get("user_id"))) {
                    return ok().put("need_realname", 0).toString();
                }
            }
            return error(5, "no such user");
        } else if (path.endsWith("/balance.do")) {
            return user == null ? error(3, "no such account") : ok().put("mz_balance", "0").toString();
        } else if (path.endsWith("/order.do")) {
            return "<html><body><a href=\"/result.do?pay_no=P" + (++orders) + "\">pay</a></body></html>";
        } else if (path.endsWith("/paystate.do")) {
            return ok().put("pay_state", String.valueOf(paidOrders.contains(p.get("pay_no")))).toString();
        } else if (path.endsWith("/role.do")) {
            return empty(p.get("data")) || empty(p.get("sign")) ? error(1, "data and sign are required") : ok().toString();
        } else if (path.endsWith("/report.do")) {
            return ok().toString();
        }
        return error(404, "unknown path " + path);
    }

    /** the core SDK's account, config and log API: {"code":0,"message":...,"data":{...}} */
    private static String q1(String path, Map<String, String> p) throws Exception {
        JSONObject data = new JSONObject();
        String name = p.get("UserName");
        if (path.endsWith("/appsetting")) {
            data.put("isPrivacyPolicy", 1).put("logoDisplay", 2).put("realName", 2)
                    .put("userPrivacyAgreement", "http://sdk-api.dev2.vendor-ops.example/privacy.html")
                    .put("glacierAgreement", "http://sdk-api.dev2.vendor-ops.example/policy.html")
                    .put("loginLogic", new org.json.JSONArray().put(1).put(2));
        } else if (path.endsWith("/accounts/action/exist")) {
            data.put("exist", users.containsKey(name));
            return q1Answer(0, users.containsKey(name) ? "account exists" : "", data);
        } else if (path.endsWith("/accounts/action/register/account")) {
            if (empty(name) || empty(p.get("PassWord"))) {
                return q1Answer(1, "UserName and PassWord are required", data);
            } else if (users.containsKey(name)) {
                return q1Answer(2, "account exists", data);
            }
            users.put(name, new String[]{p.get("PassWord"), String.valueOf(10000 + users.size()), "0"});
            JSONObject claims = new JSONObject().put("UserId", Integer.parseInt(users.get(name)[1])).put("UserName", name)
                    .put("IsVisitor", false).put("IsBindMobile", false).put("IsPassWord", true).put("RealNameStatus", 0)
                    .put("NoneKid", 0).put("IsNewUser", "true");
            java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
            String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes("UTF-8")) + "."
                    + b64.encodeToString(claims.toString().getBytes("UTF-8"));
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec("stand-in".getBytes("UTF-8"), "HmacSHA256"));
            data.put("accessToken", unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes("UTF-8"))))
                    .put("refreshToken", "R" + users.get(name)[1]);
        } else if (!path.contains("/AppLog/")) {
            return q1Answer(404, "unknown path " + path, data);
        }
        return q1Answer(0, "", data);
    }

    private static String q1Answer(int code, String message, JSONObject data) throws Exception {
        return new JSONObject().put("code", code).put("message", message).put("data", data).toString();
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("code", 0);
    }

    private static String error(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).toString();
    }

    private static String account(String usn, String newUser) throws Exception {
        String[] user = users.get(usn);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = zty.sdk.utils.Rsa.getMD5(usn + user[1] + timestamp, "UTF-8");
        return ok().put("login_account", usn).put("user_id", Integer.parseInt(user[1])).put("isauto", "1".equals(user[2]) ? 1 : 0)
                .put("vip_level", 0).put("b_status", "false").put("hover_flag", "1").put("is_report_reg", newUser)
                .put("timestamp", timestamp).put("sign", sign).toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parse(String query) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (query != null && query.startsWith("{")) {
            JSONObject json = new JSONObject(query);
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, String.valueOf(json.get(key)));
            }
            return map;
        } else if (query == null) {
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
