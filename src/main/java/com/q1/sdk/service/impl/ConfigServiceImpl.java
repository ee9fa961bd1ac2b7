/*
 * Holds the login and display configuration fetched from the server and answers feature-flag
 * queries from it. mConfig starts as a default ConfigEntity, so every getter answers from defaults
 * until a successful getConfigAsync callback replaces it. A request that is skipped for lack of
 * network, fails, or returns null leaves the current values in place. Most flags compare one
 * integer field against a fixed code, and the three login-method checks share loginLoginLogic.
 */
package com.q1.sdk.service.impl;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.entity.ConfigEntity;
import com.q1.sdk.helper.HttpHelper;
import com.q1.sdk.helper.NetWorkHelper;
import com.q1.sdk.service.ConfigService;
import com.q1.sdk.utils.Q1LogUtils;

import java.util.List;

public class ConfigServiceImpl implements ConfigService {
    public static final String TAG = "ConfigService";

    /**
     * The whole object is replaced on success, not merged, so the latest response alone decides
     * every getter afterwards.
     */
    private ConfigEntity mConfig = new ConfigEntity();

    @Override
    public int getAuthentication() {
        return mConfig.getRealName();
    }

    @Override
    public int getBindMobileState() {
        return mConfig.getCusRegisterBindMoblie();
    }

    @Override
    public void getConfigAsync() {
        // With no network nothing is requested and no retry is scheduled here; a later call must
        // refresh.
        if (!NetWorkHelper.getNetworkStatus()) {
            return;
        }

        HttpHelper.getConfig(new InnerCallback<ConfigEntity>() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(ConfigEntity data, String message) {
                // A null payload keeps the current config instead of clearing it.
                if (data == null) {
                    return;
                }

                mConfig = data;
            }
        });
    }

    @Override
    public String getGlacierAgreementUrl() {
        return mConfig.getGlacierAgreement();
    }

    @Override
    public String getImagePath() {
        return mConfig.getImagesPath();
    }

    @Override
    public int getMobileRegisterSatate() {
        return mConfig.getMobileRegister();
    }

    @Override
    public String getUserCenterUrl() {
        return mConfig.getUserCenter();
    }

    @Override
    public String getUserPrivacyAgreementUrl() {
        return mConfig.getUserPrivacyAgreement();
    }

    @Override
    public boolean needAccountLogin() {
        return loginLoginLogic(2);
    }

    @Override
    public boolean needBindMobile() {
        // Any value other than 1, e.g. 0 or 2, means binding is needed.
        return mConfig.getCusRegisterBindMoblie() != 1;
    }

    @Override
    public boolean needCustomShowLogoDisplay() {
        return mConfig.getLogoDisplay() == 3;
    }

    @Override
    public int needLoginMainPage() {
        return mConfig.getLoginMainPage();
    }

    @Override
    public boolean needMobileLogin() {
        return loginLoginLogic(1);
    }

    @Override
    public boolean needOneKeyLogin() {
        return loginLoginLogic(3);
    }

    @Override
    public boolean needShowLogoDisplay() {
        // The logo shows for every value except 1. The value 3 also selects the custom display
        // checked by needCustomShowLogoDisplay.
        return mConfig.getLogoDisplay() != 1;
    }

    @Override
    public boolean needShowPrivacyPolicy() {
        return mConfig.getIsPrivacyPolicy() == 1;
    }

    @Override
    public boolean needShowRegistration() {
        return mConfig.getIsCustomerRegister() != 0;
    }

    @Override
    public boolean needShowVisitorRegisterUpdate() {
        return mConfig.getIsVisitorRegisterUpdate() != 0;
    }

    @Override
    public boolean needVisitorHint() {
        // Always false, whatever mConfig holds.
        return false;
    }

    @Override
    public boolean nendVisitorLogin() {
        return mConfig.getIsVisitorLogin() != 0;
    }

    @Override
    public boolean shouldForceAuth() {
        // Only the value 3 forces authentication; getAuthentication returns the raw value.
        return mConfig.getRealName() == 3;
    }

    /**
     * @param logicType 1.手机登录
     *                  2.账号登录
     *                  3.一键登录
     */
    private boolean loginLoginLogic(int logicType) {
        // An absent or empty list enables every login type. Otherwise a type is enabled only if
        // its code is listed, e.g. [1,3] enables phone and one-key login but not account login.
        List<Integer> list = mConfig.getLoginLogic();

        if (list == null || list.size() == 0) {
            return true;
        }

        Q1LogUtils.d(logicType + "," + "loginLoginLogic:" + list.contains(logicType));
        return list.contains(logicType);
    }
}
