/*
 * Receives the outcome of an account registration request.
 */
package zty.sdk.listener;

import zty.sdk.model.UserInfo;

public interface RegisterListener {
    void onRegisterSuccess(UserInfo userInfo);

    void onFailure(int errorCode, String errorMessage);
}
