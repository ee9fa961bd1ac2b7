/*
 * Receives the result of a payment state query.
 */
package zty.sdk.listener;

import zty.sdk.model.PayNoState;

public interface GetPayNoStateListener {
    void GetError(int errorCode, String errorMessage);

    void GetSucc(PayNoState state);
}
