/*
 * Password field beside an optional Show checkbox inside a horizontal LinearLayout; the checkbox
 * stays hidden until setToggleTransformationMethod shows it and wires the masking switch.
 */
package com.q1.sdk.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 密码输入框，可切换明文显示
 */
public class PasswordEditText extends LinearLayout {

    private EditText mEditText;
    private CheckBox mToggle;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        // Starts masked; only the checkbox listener can switch it to plain text.
        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Width 0 with weight 1 gives the field all the width the checkbox does not take.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mToggle = new CheckBox(context);
        mToggle.setText("Show");
        mToggle.setVisibility(View.GONE);
        addView(mToggle);
    }

    public String getText() {
        // Trimmed, so leading or trailing spaces typed into the password are dropped.
        return mEditText.getText().toString().trim();
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * Calling this again only replaces the listener; once shown, the box is never hidden.
     */
    public void setToggleTransformationMethod() {
        mToggle.setVisibility(View.VISIBLE);
        mToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text; unchecked masks it again.
                mEditText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        });
    }
}
