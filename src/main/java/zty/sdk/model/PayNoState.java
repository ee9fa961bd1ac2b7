/*
 * Reads pay_state once from the JSON object; getPayState returns null when the key is absent.
 */
package zty.sdk.model;

import org.json.JSONObject;

public class PayNoState {
    private final String payState;

    public PayNoState(JSONObject json) {
        payState = json.optString("pay_state", null);
    }

    public String getPayState() {
        return payState;
    }
}
