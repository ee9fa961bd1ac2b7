/*
 * onRequestPermissionsResult takes the same parameters as the Activity callback of that name;
 * requestPermissions reports through InnerPermissionCallback.
 */
package com.q1.sdk.manager;

import android.support.annotation.NonNull;
import com.q1.sdk.callback.InnerPermissionCallback;


/**
 * 运行时权限的检查与申请
 */
public interface PermissionManager {

    boolean hasPermission(String[] permissions);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void requestPermissions(String[] permissions, InnerPermissionCallback callback);
}
