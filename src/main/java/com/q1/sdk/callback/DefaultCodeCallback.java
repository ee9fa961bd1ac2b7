/*
 * Reacts to the result of a verification-code request. On success it starts a 60-second countdown
 * on the get-code button and shows where the code was sent. On failure it shows a help hint in the
 * optional TextView for code 1, or a toast with the message for any other code.
 */
package com.q1.sdk.callback;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.helper.CountDownTimerHelper;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1ToastUtils;
import com.q1.sdk.utils.ResUtils;
import com.q1.sdk.utils.StringUtil;

public class DefaultCodeCallback implements InnerCallback<String> {

    private TextView mTextView;
    private EditText mEditCode;
    private Button mBtnGetcode;
    public CountDownTimerHelper mCountDownTimerUtils;
    /**
     * Read from the SDK singleton when the object is built, so Q1Sdk.init must have run first;
     * otherwise this is null and the color lookup in onFailure fails.
     */
    public Context mContext = Q1Sdk.sharedInstance().getApplicationContext();

    /**
     * 内置回调，配合 TextView 进行验证码提示
     *
     * @param btnGetcode
     * @param editCode
     * @param textView   Nullable
     */
    public DefaultCodeCallback(Button btnGetcode, EditText editCode, TextView textView) {
        mBtnGetcode = btnGetcode;
        mEditCode = editCode;
        mTextView = textView;
    }

    private void setTextView(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Q1LogUtils.d(msg);
        // Code 1 is handled in place with a help hint, and every other code shows the server
        // message as a toast.
        if (code == 1) {
            if (mTextView != null)
                mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_bc9600));
            setTextView(ResUtils.getString(R.string.q1_help));
        } else
            Q1ToastUtils.showTips(msg);
    }

    @Override
    public void onSuccess(String t, String msg) {
        Q1LogUtils.d(t);
        // A new helper is created on every success, ticking each 1000 ms over 60000 ms, which is
        // 60 ticks, and is given the get-captcha text.
        mCountDownTimerUtils = new CountDownTimerHelper(mBtnGetcode, ResUtils
                .getString(R.string.q1_get_captcha), 60000, 1000);
        mCountDownTimerUtils.start();
        String str = ResUtils.getString(R.string.q1_send_verification_for_phone) + " " + t;
        if (mTextView != null)
            mTextView.setText(StringUtil.setTextColor(str));
        Q1ToastUtils.showTips(ResUtils.getString(R.string
                .q1_send_verification_success));
    }


}
