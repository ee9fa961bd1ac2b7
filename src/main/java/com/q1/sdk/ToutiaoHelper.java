/*
 * Holds one shared instance whose flag, set by initToutiao, gates session logging: onResume and
 * onPause log only while it is true, so before initToutiao runs they do nothing.
 */
package com.q1.sdk;

import android.text.TextUtils;

import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;

/**
 * 头条转化统计：配置了 Q1_TOUTIAO_APPID 时开启，记录会话的开始与暂停
 */
public class ToutiaoHelper {

    private static final ToutiaoHelper sInstance = new ToutiaoHelper();
    private boolean mEnabled;

    public static ToutiaoHelper getInstance() {
        return sInstance;
    }

    public void initToutiao() {
        // TextUtils.isEmpty counts null as empty, so a missing meta value also disables it; a
        // later initToutiao call reads the value again.
        mEnabled = !TextUtils.isEmpty(Q1MetaUtils.toutiaoAppId());
        Q1LogUtils.d("toutiao " + (mEnabled ? "enabled" : "not configured"));
    }

    public void onResume() {
        if (mEnabled) {
            Q1LogUtils.d("toutiao session resume");
        }
    }

    public void onPause() {
        if (mEnabled) {
            Q1LogUtils.d("toutiao session pause");
        }
    }
}
