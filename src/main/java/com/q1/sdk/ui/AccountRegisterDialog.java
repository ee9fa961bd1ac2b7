/*
 * Dialog that creates an account from a username and password, with an isBind flag passed through
 * to the registration request. When the username field loses focus, the name is format-checked and
 * then checked against the server. The register button checks the name, the password and, when the
 * config asks for it, the privacy checkbox before sending the request with a DefaultLoginCallback.
 * Each check shows a tip and stops at the first failure, and network calls are skipped when the
 * network status is false.
 */
package com.q1.sdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultLoginCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.helper.HttpHelper;
import com.q1.sdk.helper.NetWorkHelper;
import com.q1.sdk.manager.ViewManager;
import com.q1.sdk.service.ConfigService;
import com.q1.sdk.utils.MatcherUtils;
import com.q1.sdk.utils.Q1ToastUtils;
import com.q1.sdk.utils.ResUtils;
import com.q1.sdk.utils.UiUtils;
import com.q1.sdk.widget.LineEditText;
import com.q1.sdk.widget.PasswordEditText;

public class AccountRegisterDialog extends BaseDialog {

    private LineEditText mEditUserName;
    private PasswordEditText mEditPassword;
    private LinearLayout mProtocolLy;
    private CheckBox mCheckbox;

    /**
     * Passed unchanged to registerByPassword and showRegisterPrompt.
     */
    private boolean isBind;
    /**
     * Last username read from the field; each check reads it again so it matches the current text.
     */
    private String username;
    private ConfigService mConfigService;
    private ViewManager mViewManager;
    private TextView mLogoTv;

    public AccountRegisterDialog(boolean isBind) {
        this.isBind = isBind;
    }

    private void checkMobile() {
    }

    /**
     * Runs when the field loses focus; stops without a tip when the network status is false.
     */
    private void checkUserNameExist() {
        username = mEditUserName.getText();
        if (!checkUserNameFormat()) return;
        if (!NetWorkHelper.getNetworkStatus()) return;
        HttpHelper.checkUserNameExist(username, new InnerCallback<Boolean>() {
            @Override
            public void onFailure(int code, String message) {
                Q1ToastUtils.showTips(message);
            }

            @Override
            public void onSuccess(Boolean data, String message) {
                // true means the name is taken and the server message is shown; false moves on to
                // checkMobile.
                if (data) {
                    // "用户名已存在"
                    Q1ToastUtils.showTips(message);
                } else {
                    checkMobile();
                }
            }
        });
    }

    /**
     * 检查用户名格式
     */
    private boolean checkUserNameFormat() {
        // Empty input and a name rejected by MatcherUtils.matchUserName show different tips;
        // returns true only when both checks pass.
        username = mEditUserName.getText();
        if (TextUtils.isEmpty(username)) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_enter_account));
            return false;
        } else if (!MatcherUtils.matchUserName(username)) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_account_format_err));
            return false;
        }
        return true;
    }

    private void getPhoneToken() {
    }

    /**
     * An args of 1 shows prompt type 0 when mobile login is needed; any other value shows type 1
     * when one-key login is needed; otherwise nothing is shown.
     */
    private void jumpDispaly(int args) {
        if (args == 1) {
            if (mConfigService.needMobileLogin()) {
                mViewManager.showRegisterPrompt(0, isBind, username);
            }
        } else {
            if (mConfigService.needOneKeyLogin()) {
                mViewManager.showRegisterPrompt(1, isBind, username);
            }
        }
    }

    /**
     * 请求注册
     */
    private void requestRegister() {
        username = mEditUserName.getText();
        String password = mEditPassword.getText();
        // The username is checked before the password, so only the first problem is reported.
        if (!checkUserNameFormat()) return;
        if (TextUtils.isEmpty(password)) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_enter_pass));
            return;
        } else if (!MatcherUtils.matchPass(password)) {
            Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_pass_format_err));
            return;
        }
        // The checkbox is required only when the config asks for the privacy policy.
        if (mConfigService.needShowPrivacyPolicy()) {// 不同意用户协议
            if (!mCheckbox.isChecked()) {
                Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_user_agreement));
                return;
            }
        }
        if (!NetWorkHelper.getNetworkStatus()) return;
        // DefaultLoginCallback gets the same username and password that were sent in the request.
        HttpHelper.registerByPassword(username, password, isBind, new DefaultLoginCallback(username, password));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_account_register;
    }

    @Override
    protected void init() {
        // The services are fetched before any listener is set, because the click and focus
        // handlers use them.
        mViewManager = ObjectPoolController.getViewManager();
        mConfigService = ObjectPoolController.getConfigService();

        mEditUserName = findViewById(R.id.edit_username);
        mEditPassword = findViewById(R.id.edit_password);
        mProtocolLy = findViewById(R.id.ly_protocol);
        mCheckbox = findViewById(R.id.checkbox);
        mLogoTv = findViewById(R.id.tv_register_logo);
        UiUtils.needShowLogoDisplay(mLogoTv, getContext());
        // Sets the checkbox's starting state from isAgree.
        mCheckbox.setChecked(isAgree);
        mEditPassword.setHint(ResUtils.getString(R.string.q1_password_hint));
        mEditPassword.setToggleTransformationMethod();


        setOnClickListener(R.id.btn_account_register, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRegister();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        UiUtils.needShowPrivacyPolicy(mProtocolLy);

        // Leaving the username field starts the availability check, so a taken or badly formed
        // name is reported before submit.
        mEditUserName.setMyOnFocusChangeListener(new LineEditText.MyOnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (!hasFocus) {
                    checkUserNameExist();
                }
            }
        });
    }
}
