/*
 * Receives the outcome of an account login request.
 */
package zty.sdk.listener;

import zty.sdk.model.UserInfo;

public interface LoginListener {
    void onLoginSuccess(UserInfo userInfo);

    void onFailure(int errorCode, String errorMessage);
}
