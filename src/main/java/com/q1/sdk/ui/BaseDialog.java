/*
 * Subclasses supply only a layout id and an init step; the base handles window setup.
 */
package com.q1.sdk.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.q1.sdk.core.Q1Sdk;

/**
 * SDK 弹窗基类：在游戏 Activity 上显示 getLayoutResId 的布局，然后调用 init
 */
public abstract class BaseDialog extends Dialog {

    /** 用户是否已勾选同意协议 */
    protected boolean isAgree;

    public BaseDialog() {
        super(Q1Sdk.sharedInstance().getActivity());
    }

    protected abstract int getLayoutResId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Runs after setContentView so subclasses can find their views.
        init();
    }

    protected void setOnClickListener(int id, View.OnClickListener listener) {
        // The id must be in the inflated layout; otherwise findViewById returns null and this call
        // throws.
        findViewById(id).setOnClickListener(listener);
    }

    protected void back() {
        dismiss();
    }
}
