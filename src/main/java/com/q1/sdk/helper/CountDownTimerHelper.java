/*
 * Drives one button from a CountDownTimer, using the interval given to the constructor as the tick
 * period.
 */
package com.q1.sdk.helper;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时：计时中不可点并显示剩余秒数，结束后恢复为给定文字
 */
public class CountDownTimerHelper extends CountDownTimer {
    private final Button mButton;
    private final String mText;

    public CountDownTimerHelper(Button button, String text, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mText = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Adding 999 rounds up to whole seconds, so 59001 ms shows 60s, 59000 ms shows 59s and the
        // last partial second shows 1s rather than 0s.
        mButton.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // cancel does not call onFinish, so a cancelled timer leaves the button disabled with its
        // last count.
        mButton.setEnabled(true);
        mButton.setText(mText);
    }
}
