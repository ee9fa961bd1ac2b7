/*
 * Receives the outcome of a real-name status query.
 */
package zty.sdk.listener;

import zty.sdk.http.CardInfo;

public interface RealNameListener {
    void RealNameSuccess(CardInfo cardInfo);

    void RealNameFailure(int errorCode, String Message);
}
