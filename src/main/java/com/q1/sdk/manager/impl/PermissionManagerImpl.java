/*
 * Checks and requests Android runtime permissions for the SDK's activity and reports the outcome
 * through one stored callback. requestPermissions asks only for the missing permissions, using
 * request code 1024. The host must forward onRequestPermissionsResult so that matching results are
 * sorted into granted, denied and permanently denied groups. Below Android M, every permission
 * counts as granted.
 */
package com.q1.sdk.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.manager.PermissionManager;
import com.q1.sdk.utils.Q1LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionManagerImpl implements PermissionManager {
    public static final String TAG = "PermissionManager";
    private InnerPermissionCallback mPermissionCallback;

    @Override
    public boolean hasPermission(String[] permissions) {
        // Every permission must be granted; an empty array returns true.
        Context context = Q1Sdk.sharedInstance().getApplicationContext();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only results for the code used in requestPermissionsInternal are handled; other
            // codes are ignored.
            case 1024:
                handleRequestPermissionsResults(permissions, grantResults);
                break;
        }
    }


    @Override
    public void requestPermissions(String[] permissions, final InnerPermissionCallback callback) {
        // Only the latest callback is kept, so a second request made before the first result
        // arrives changes where that result is delivered.
        mPermissionCallback = callback;
        List<String> requestPermissions = new ArrayList<>();
        Activity activity = Q1Sdk.sharedInstance().getActivity();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                requestPermissions.add(permission);
            }
        }

        if (requestPermissions.size() == 0) {
            // When nothing is missing, the callback fires at once with null rather than a list,
            // and no dialog is shown.
            callback.onPermissionGranted(null);
            return;
        }

        requestPermissionsInternal(activity, requestPermissions.toArray(new String[requestPermissions.size()]));
    }

    private boolean hasPermission(Context context, String permission) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Q1LogUtils.w("hasPermissions: API version < M, returning true by default");
            return true;
        }

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsInternal(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, 1024);
    }

    private void handleRequestPermissionsResults(String[] permissions, int[] grantResults) {
        Activity activity = Q1Sdk.sharedInstance().getActivity();

        List<String> permanentlyDenied = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> accepted = new ArrayList<>();
        int len = permissions.length;
        for (int i = 0; i < len; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                accepted.add(permission);
            } else {
                // A refused permission whose rationale the system would still show can be asked
                // for again. When the system would not show it, the user chose not to be asked
                // again or the permission is blocked, so it counts as permanent.
                if (shouldShowRequestPermissionRationale(activity, permission)) {
                    denied.add(permission);
                } else {
                    permanentlyDenied.add(permission);
                }

            }
        }

        // Granted is reported only when every entry was granted. For example, results of granted,
        // denied with rationale and denied without rationale give group sizes 1, 1 and 1, so the
        // permanent callback fires first with one entry and then the denied callback. Empty arrays
        // give 0 == 0 and report granted with an empty list.
        if (len == accepted.size()) {
            onPermissionGranted(permissions);
        } else {
            if (permanentlyDenied.size() > 0) {
                onPermissionDeniedPermanently(permanentlyDenied);
            }
            if (denied.size() > 0) {
                onPermissionDenied(denied);
            }
        }
    }


    private void onPermissionGranted(String[] permissions) {
        if (mPermissionCallback == null) return;
        mPermissionCallback.onPermissionGranted(Arrays.asList(permissions));
    }

    private void onPermissionDeniedPermanently(List<String> permissions) {
        if (mPermissionCallback == null) return;
        mPermissionCallback.onPermissionDeniedPermanently(permissions);
    }

    private void onPermissionDenied(List<String> permissions) {
        if (mPermissionCallback == null) return;
        mPermissionCallback.onPermissionDenied(permissions);
    }

    private boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }


}
