/*
 * Reads mz_balance once from the JSON object, with "0" when the key is absent.
 */
package zty.sdk.model;

import org.json.JSONObject;

public class MZbalance {
    private final String mz_balance;

    public MZbalance(JSONObject json) {
        mz_balance = json.optString("mz_balance", "0");
    }

    public String getMz_balance() {
        return mz_balance;
    }
}
