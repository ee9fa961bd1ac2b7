/*
 * Reads the OAID through MdidSdkHelper and passes it to the updater synchronously on the calling
 * thread, always with empty vaid and aaid.
 */
package com.q1.sdk.helper;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * 通过设备标识库取 OAID 等匿名设备标识
 */
public class MiitHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }

    private final AppIdsUpdater mUpdater;

    public MiitHelper(AppIdsUpdater updater) {
        mUpdater = updater;
    }

    public void getDeviceIds(Context context) {
        mUpdater.OnIdsAvalid(MdidSdkHelper.getOaid(context), "", "");
    }
}
