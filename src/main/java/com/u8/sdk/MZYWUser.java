/*
 * Exposes GameSDK user features to U8SDK by delegating each supported call to the MZYWSDK
 * singleton. Constructing it initializes MZYWSDK with U8SDK's SDKParams; the Activity argument is
 * not used.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class MZYWUser extends U8UserAdapter {

    /**
     * isSupportMethod answers only from this fixed list, so any other method name reports
     * unsupported.
     */
    private String[] supportedMethods = { "login", "switchLogin", "submitExtraData", "exit" };

    public MZYWUser(Activity context) {
        MZYWSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void login() {
        MZYWSDK.getInstance().login();
    }

    @Override
    public void switchLogin() {
        MZYWSDK.getInstance().switchLogin();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        MZYWSDK.getInstance().submitExtraData(extraData);
    }

    @Override
    public void exit() {
        // Exit goes through GameSDK's exit flow, which may end the process.
        MZYWSDK.getInstance().exitSDK();
    }
}
