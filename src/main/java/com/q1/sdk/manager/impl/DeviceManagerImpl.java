/*
 * Supplies device identifiers and process exit for the SDK, caching each identifier in a field and
 * backing it with stores that outlive the process. The IMEI and the device id are looked up in
 * memory, then in the private preferences file, then from DeviceService or a file on external
 * storage, and are written back once found. The OAID comes from Q1SpUtils; when it is missing, it
 * is fetched in the background and saved there. Context, activity and permission checks all go
 * through Q1Sdk's shared instance.
 */
package com.q1.sdk.manager.impl;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import bolts.Task;

import com.q1.common.util.FileIOUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.manager.DeviceManager;
import com.q1.sdk.service.DeviceService;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1SpUtils;

import java.util.UUID;
import java.util.concurrent.Callable;

public class DeviceManagerImpl implements DeviceManager {

    public static final String TAG = "DeviceManager";
    private static final String DEVICE_PREFS_FILE = "q1device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static final String PREFS_IMEI = "imei";
    private static final String DEVICE_UUID_FILE_NAME = ".q1devid.conf";

    private DeviceService mDeviceService = ObjectPoolController.getDeviceService();
    private String mUUid;
    private String mImei;
    private String mOaid;


    @Override
    public void exit() {
        // Finishes the activity before ending the process; any Exception or Error along the way is
        // swallowed, so the call never throws.
        try {
            Q1Sdk.sharedInstance().getActivity().finish();
            Runtime.getRuntime().exit(0);
            System.exit(0);
        } catch (Exception | Error ignored) {
        }

    }

    @Override
    public String getImei() {
        if (!TextUtils.isEmpty(mImei)) {
            return mImei;
        }

        if (TextUtils.isEmpty(mImei)) {
            mImei = getSharedPreferences().getString(PREFS_IMEI, "");
        }

        // Reached only when neither memory nor preferences held a value; a non-empty result is
        // then saved, so the service is asked only while the preferences hold nothing.
        if (TextUtils.isEmpty(mImei)) {
            mImei = mDeviceService.getImei();
        }

        if (!TextUtils.isEmpty(mImei)) {
            getSharedPreferences().edit().putString(PREFS_IMEI, mImei).apply();
        }
        return mImei;
    }

    @Override
    public String getOaidSync() {
        if (TextUtils.isEmpty(mOaid)) {
            mOaid = Q1SpUtils.getOaid();
        }

        // With no stored OAID, the caller gets the empty value now; the background fetch saves its
        // result only through Q1SpUtils.saveOaid and never assigns mOaid.
        if (TextUtils.isEmpty(mOaid)) {
            getOaidAsync();
        }

        return mOaid;
    }

    public void getOaidAsync() {
        Task.callInBackground((Callable<Void>) () -> {
            // Waits one second on a Bolts background thread before asking the service.
            Thread.sleep(1000);
            getOaidAsycInternal();
            return null;
        });
    }

    private void getOaidAsycInternal() {
        mDeviceService.getOaidAsyc(new InnerCallback<String>() {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(String data, String deviceInfo) {
                if (!TextUtils.equals(mOaid, data)) {
                    Q1LogUtils.d("get oaid succeed: " + data);
                    Q1SpUtils.saveOaid(data);
                }
            }
        });
    }

    @Override
    public String getUuid() {

        if (!TextUtils.isEmpty(mUUid)) {
            return mUUid;
        }

        SharedPreferences sharedPreferences = getSharedPreferences();
        mUUid = sharedPreferences.getString(PREFS_DEVICE_ID, "");

        // The fallback order is preferences, then the external file, then a name-based UUID from
        // the Android id, then a random UUID. The name-based UUID is deterministic, so the same
        // Android id always yields the same value even if both stores are wiped.
        if (TextUtils.isEmpty(mUUid)) {
            mUUid = recoverFromSdcard();
        }

        if (TextUtils.isEmpty(mUUid)) {
            String androidId = mDeviceService.getAndroidId();
            if (TextUtils.isEmpty(androidId)) {
                mUUid = UUID.randomUUID().toString();
            } else {

                mUUid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
        }

        // Runs on every lookup that misses the field, so a value recovered from one store refills
        // the other; for example, after app data is cleared, the file restores the old id into
        // preferences.
        sharedPreferences.edit().putString(PREFS_DEVICE_ID, mUUid).apply();

        saveToSdcard();
        return mUUid;
    }

    @Override
    public boolean isSimulator() {
        return mDeviceService.isSimulator();
    }

    private SharedPreferences getSharedPreferences() {
        return Q1Sdk.sharedInstance().getApplicationContext()
                .getSharedPreferences(DEVICE_PREFS_FILE, Context.MODE_PRIVATE);
    }

    private void saveToSdcard() {
        if (Q1Sdk.sharedInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            FileIOUtils.writeString(DEVICE_UUID_FILE_NAME, mUUid);
        }
    }

    private String recoverFromSdcard() {
        String fileData = "";

        if (Q1Sdk.sharedInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            fileData = FileIOUtils.readString(DEVICE_UUID_FILE_NAME);
        }
        return fileData;
    }

}
