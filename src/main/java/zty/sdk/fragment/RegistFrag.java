/*
 * Registration form screen: it fills its fields from the shared login info and sends the typed
 * name and password to the login flow as type 0.
 */
package zty.sdk.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import zty.sdk.utils.Helper;

/**
 * 账号注册表单：打开时填入 sdk.info 的账号密码（注册失败时是失败的那组），注册交给 LoginUitlFrag
 */
public class RegistFrag extends BaseFragment {

    private EditText regist_name_edx, regist_psd_edx;

    public RegistFrag() {
        super("f_regist");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        regist_name_edx = (EditText) findViewById(Helper.getResId(activity, "regist_name_edx"));
        regist_psd_edx = (EditText) findViewById(Helper.getResId(activity, "regist_psd_edx"));
        // After a failed registration, sdk.info still holds the pair that was tried, so the user
        // can edit it rather than type it again.
        regist_name_edx.setText(sdk.info.getUsnStr());
        regist_psd_edx.setText(sdk.info.getPsdStr());
        findViewById(Helper.getResId(activity, "regist_bt")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 tells LoginUitlFrag to register rather than log in.
                startLoginUitl(0, regist_name_edx.getText().toString(), regist_psd_edx.getText().toString());
            }
        });
    }
}
