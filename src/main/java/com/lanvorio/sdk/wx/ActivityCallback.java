/*
 * Delivers one payment's outcome: order id, success flag and an error code.
 */
package com.lanvorio.sdk.wx;

public interface ActivityCallback {
    void payResult(String orderId, boolean success, String errorCode);
}
