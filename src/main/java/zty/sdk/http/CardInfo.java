/*
 * Reads whether real-name verification is needed from a server reply; only need_realname equal to
 * 1 counts as true, and a missing field counts as false.
 */
package zty.sdk.http;

import org.json.JSONObject;

/**
 * 实名认证查询结果
 */
public class CardInfo {
    public final boolean needRealName;

    public CardInfo(JSONObject json) {
        needRealName = json.optInt("need_realname") == 1;
    }
}
