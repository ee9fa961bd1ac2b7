/*
 * Shows or hides SDK views according to the ConfigService display flags.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.q1.sdk.controller.ObjectPoolController;

/**
 * 按后台配置显示或隐藏 logo 与用户协议
 */
public class UiUtils {

    public static void needShowLogoDisplay(TextView logo, Context context) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        logo.setVisibility(ObjectPoolController.getConfigService().needShowLogoDisplay() ? View.VISIBLE : View.GONE);
    }

    public static void needShowPrivacyPolicy(View protocol) {
        protocol.setVisibility(ObjectPoolController.getConfigService().needShowPrivacyPolicy() ? View.VISIBLE : View.GONE);
    }
}
