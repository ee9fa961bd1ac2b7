/*
 * Read-only view that keeps the given JSONObject itself and reads a key on every getter call, so
 * the object must not be null and later edits to it show through; toString returns its JSON text.
 */
package zty.sdk.model;

import org.json.JSONObject;

/**
 * 登录/注册接口返回的账号信息
 */
public class UserInfo {
    private final JSONObject json;

    public UserInfo(JSONObject json) {
        this.json = json;
    }

    /**
     * Getters without a fallback follow org.json: a missing key gives an empty string from
     * optString and 0 from optInt.
     */
    public String getLoginAccount() { return json.optString("login_account"); }
    public int getUserId() { return json.optInt("user_id"); }
    public String getHoverFlag() { return json.optString("hover_flag", "0"); }
    public String getIsReportReg() { return json.optString("is_report_reg", "0"); }
    public String getB_status() { return json.optString("b_status", "false"); }
    /**
     * Here and in getUPDATE_LOGIN_ACCOUNT a missing key gives null, so callers must null-check.
     */
    public String getPnum() { return json.optString("pnum", null); }
    public int getIsAuto() { return json.optInt("isauto"); }
    public int getVip_level() { return json.optInt("vip_level"); }
    public String getUPDATE_LOGIN_ACCOUNT() { return json.optString("update_login_account", null); }
    public String getNoturl() { return json.optString("noturl"); }
    public String getTimestamp() { return json.optString("timestamp"); }
    public String getSign() { return json.optString("sign"); }

    @Override
    public String toString() {
        return json.toString();
    }
}
