/*
 * Quick-start screen for the account in GameSDK.account: it shows the name, logs in with the
 * stored name and password, or clears the shared login info and opens the login form.
 */
package zty.sdk.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zty.sdk.game.GameSDK;
import zty.sdk.utils.Helper;

/**
 * 快速开始：显示保存的账号，可直接登录它，或转到登录表单换一个账号
 */
public class QStartFrag extends BaseFragment {

    public QStartFrag() {
        super("f_quickstart");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) findViewById(Helper.getResId(activity, "qstart_name_tv"))).setText(GameSDK.account.getUsn());
        findViewById(Helper.getResId(activity, "qstart_login_bt")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoginUitl(1, GameSDK.account.getUsn(), GameSDK.account.getPsd());
            }
        });
        findViewById(Helper.getResId(activity, "qstart_more_account")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are cleared so that LoginFrag opens with empty fields instead of the
                // stored account.
                sdk.info.setUsnStr(null);
                sdk.info.setPsdStr(null);
                startFragment(new LoginFrag());
            }
        });
    }
}
