package com.q1.sdk.service;

import android.content.Context;

/**
 * 推广渠道标识 radid / rsid
 */
public interface ChannelService {
    /** 剪贴板中有 "radid=...&rsid=..." 时记下 */
    void checkClipboard(Context context);

    void setRadidAndRsid(String radid, String rsid);

    String getRadid();

    String getRsid();
}
