/*
 * Login form screen: it fills two text fields from the shared login info, sends what the user
 * typed to the login flow as type 1, or moves on to the registration screen.
 */
package zty.sdk.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import zty.sdk.utils.Helper;

/**
 * 账号登录表单：打开时填入 sdk.info 的账号密码（登录失败时是失败的那组），登录交给 LoginUitlFrag，也可转到注册
 */
public class LoginFrag extends BaseFragment {

    private EditText login_name_et, login_psd_et;

    public LoginFrag() {
        super("f_login");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are looked up here, after onCreateView, so findViewById searches the inflated
        // f_login layout.
        super.onActivityCreated(savedInstanceState);
        login_name_et = (EditText) findViewById(Helper.getResId(activity, "login_name_et"));
        login_psd_et = (EditText) findViewById(Helper.getResId(activity, "login_psd_et"));
        // A null value here shows an empty field; QStartFrag clears both values before it opens
        // this screen.
        login_name_et.setText(sdk.info.getUsnStr());
        login_psd_et.setText(sdk.info.getPsdStr());
        findViewById(Helper.getResId(activity, "login_bt")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is read at the moment of the click, so any edits the user made
                // after the prefill are used.
                startLoginUitl(1, login_name_et.getText().toString(), login_psd_et.getText().toString());
            }
        });
        findViewById(Helper.getResId(activity, "login_regist_tv")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(new RegistFrag());
            }
        });
    }
}
