/*
 * Shows a short toast at the top of the screen that greets the current account with its display
 * name and a VIP badge image, then goes on to a possible notice dialog and a real-name check.
 * Control runs from onActivityCreated to showToast, then through showNotice (only on first entry)
 * to isRealName, which ends by either opening RealNameFrag or finishing the host activity. Account
 * data comes from GameSDK.account, and the flags isFirstIn, noturl, isRealName and is_show live on
 * the shared sdk object. Back presses reach this fragment through onKeyDown.
 */
package zty.sdk.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import zty.sdk.activity.LoginActivity;
import zty.sdk.game.GameSDK;
import zty.sdk.http.CardInfo;
import zty.sdk.listener.RealNameListener;
import zty.sdk.utils.DialogUtil;
import zty.sdk.utils.Helper;
import zty.sdk.utils.StringUtil;
import zty.sdk.utils.Util_G;

public class WelcomeLoginFrag extends BaseFragment implements LoginActivity.LKeyListener {
    /**
     * Badge view inside the toast layout; it must be assigned before zsvip_level or fzsvip_levle
     * runs, because both write to it.
     */
    private ImageView imageView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than earlier because the work needs the host activity to look up
        // resources and to finish it later.
        showToast();
    }

    /**
     * An empty url skips the dialog and starts the real-name check at once. Otherwise the check
     * runs only from the dialog callback, so it waits until the notice has been dismissed.
     */
    public void showNotice(String url) {
        if (!StringUtil.isEmpty(url)) {
            Util_G.debug("activity"+activity);
            DialogUtil.showNoticeDialog(this.activity, url, "示例账号中心", new DialogUtil.DialogCallBack() {
                @Override
                public void callBack() {
                    isRealName();
                }
            });
        } else {
            isRealName();
        }
    }

    private void showToast() {

        LayoutInflater inflater = getLayoutInflater(null);
        // The layout and its root view are found by resource name at runtime through Helper, so
        // the names used here must match the resources packaged with the app.
        View layout = inflater.inflate(Helper.getLayoutId(activity, "welcome_login"), (ViewGroup) findViewById(Helper.getResId(activity, "welcome_login_start")));

        imageView = layout.findViewById(Helper.getResId(activity, "imageView1"));
        // An isauto value of 0 selects the zsvip badge set and 1 selects the fzsvip set. Any other
        // value picks neither, so the image keeps whatever the layout gives it.
        if (GameSDK.account.getIsauto() == 0) {
            zsvip_level();
        }
        if (GameSDK.account.getIsauto() == 1) {
            fzsvip_levle();
        }

        TextView txt_admin = layout.findViewById(Helper.getResId(activity, "txt_admin"));
        // A non-null, non-empty update username is preferred; otherwise usn is shown.
        if (GameSDK.account.getUpdate_username() != null && !GameSDK.account.getUpdate_username().equals("")) {
            txt_admin.setText(GameSDK.account.getUpdate_username());
        } else {
            txt_admin.setText(GameSDK.account.getUsn());
        }

        // If the activity is already finishing, no toast is shown and neither the notice nor the
        // real-name check runs.
        if (!activity.isFinishing()) {
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
            if (sdk.isFirstIn) {
                // The url is cleared after being handed to showNotice, so it is not passed again
                // on a later welcome.
                showNotice(sdk.noturl);
                sdk.noturl = "";
            } else {
                isRealName();
            }
        }
    }

    /**
     * Every outcome ends the welcome step. On success with the sdk.isRealName flag set, is_show is
     * marked and RealNameFrag takes over; on success without the flag, or on any failure,
     * LoginActivity is finished.
     */
    private void isRealName() {
        sdk.isRealName(null, activity, new RealNameListener() {
            @Override
            public void RealNameSuccess(CardInfo cardInfo) {
                if (sdk.isRealName) {
                    sdk.is_show = true;
                    RealNameFrag realNameFrag = new RealNameFrag();
                    startFragment(realNameFrag);
                } else {
                    activity.finish();
                }
            }

            @Override
            public void RealNameFailure(int errorCode, String Message) {
                activity.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the first back press (repeat count 0) and false for repeats and
        // all other keys.
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    /**
     * Maps the account's vip_level string to the drawable fzsvip_N for levels "0" to "12", with
     * the literal text "null" treated as level 0. For example, "7" loads fzsvip_7. Any other value
     * matches no branch and leaves the image unchanged. The checks are separate ifs, but only one
     * can match a given string.
     */
    private void fzsvip_levle() {
        if (GameSDK.account.getVip_level().equals("0") || GameSDK.account.getVip_level().equals("null")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_0")));
        }

        if (GameSDK.account.getVip_level().equals("1")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_1")));
        }

        if (GameSDK.account.getVip_level().equals("2")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_2")));
        }

        if (GameSDK.account.getVip_level().equals("3")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_3")));
        }

        if (GameSDK.account.getVip_level().equals("4")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_4")));
        }

        if (GameSDK.account.getVip_level().equals("5")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_5")));
        }

        if (GameSDK.account.getVip_level().equals("6")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_6")));
        }

        if (GameSDK.account.getVip_level().equals("7")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_7")));
        }

        if (GameSDK.account.getVip_level().equals("8")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_8")));
        }

        if (GameSDK.account.getVip_level().equals("9")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_9")));
        }

        if (GameSDK.account.getVip_level().equals("10")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_10")));
        }
        if (GameSDK.account.getVip_level().equals("11")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_11")));
        }

        if (GameSDK.account.getVip_level().equals("12")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_12")));
        }
    }

    /**
     * Same mapping as fzsvip_levle but with the zsvip_ prefix, used when isauto is 0. For example,
     * "12" loads zsvip_12, and "null" loads zsvip_0.
     */
    private void zsvip_level() {
        if (GameSDK.account.getVip_level().equals("0") || GameSDK.account.getVip_level().equals("null")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_0")));
        }

        if (GameSDK.account.getVip_level().equals("1")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_1")));
        }

        if (GameSDK.account.getVip_level().equals("2")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_2")));
        }

        if (GameSDK.account.getVip_level().equals("3")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_3")));
        }

        if (GameSDK.account.getVip_level().equals("4")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_4")));
        }

        if (GameSDK.account.getVip_level().equals("5")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_5")));
        }

        if (GameSDK.account.getVip_level().equals("6")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_6")));
        }

        if (GameSDK.account.getVip_level().equals("7")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_7")));
        }

        if (GameSDK.account.getVip_level().equals("8")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_8")));
        }

        if (GameSDK.account.getVip_level().equals("9")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_9")));
        }

        if (GameSDK.account.getVip_level().equals("10")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_10")));
        }

        if (GameSDK.account.getVip_level().equals("11")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_11")));
        }

        if (GameSDK.account.getVip_level().equals("12")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_12")));
        }
    }

}
