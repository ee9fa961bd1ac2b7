/*
 * Stores the response body in the manager's payResponse field when the status is 200 and clears it
 * to null otherwise, including the -1 of a failed request.
 */
package com.lanvorio.sdk.wx;

import com.lanvorio.sdk.common.http.ThirdHttpManager;

final class PayHttpCallback implements ThirdHttpManager.Callback {
    private final WXPayManager manager;

    PayHttpCallback(WXPayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(int code, String body) {
        manager.payResponse = code == 200 ? body : null;
    }
}
