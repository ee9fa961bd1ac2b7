/*
 * Text helpers for formatting dates and highlighting the end of a message.
 */
package com.q1.sdk.utils;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.q1.sdk.R;
import com.q1.sdk.core.Q1Sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    public static String timeStampDate(long millis) {
        // Uses the default time zone; a new formatter on each call avoids sharing SimpleDateFormat
        // state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** 最后一个空格之后的部分（如手机号）着重显示 */
    public static CharSequence setTextColor(String text) {
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(Q1Sdk.sharedInstance().getApplicationContext(), R.color.color_bc9600);
        // For "Code 1234" the last space is at index 4, so indices 5 to 9 are coloured; with no
        // space, lastIndexOf gives -1 and the whole text is coloured.
        span.setSpan(new ForegroundColorSpan(color), text.lastIndexOf(' ') + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
