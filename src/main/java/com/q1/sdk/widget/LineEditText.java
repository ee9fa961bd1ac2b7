/*
 * Single-line text field wrapped in a LinearLayout that passes focus changes on to an optional
 * listener.
 */
package com.q1.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 单行输入框，失去焦点时回调
 */
public class LineEditText extends LinearLayout {

    private EditText mEditText;
    private MyOnFocusChangeListener mListener;

    /**
     * Only the two-argument constructor exists, the one used when inflating from XML.
     */
    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires both on gaining and on losing focus, passing hasFocus; with no listener
                // set, changes are ignored.
                if (mListener != null) {
                    mListener.onFocusChange(hasFocus);
                }
            }
        });
    }

    public String getText() {
        // Trimmed, so "  abc " yields "abc" and input made only of spaces yields "".
        return mEditText.getText().toString().trim();
    }

    public void setMyOnFocusChangeListener(MyOnFocusChangeListener listener) {
        mListener = listener;
    }

    public interface MyOnFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }
}
