/*
 * Splits a permission request's outcome into granted, denied and permanently denied, each with the
 * permissions affected.
 */
package com.q1.sdk.callback;

import java.util.List;

/**
 * 权限申请结果；无需申请时 onPermissionGranted 收到 null
 */
public interface InnerPermissionCallback {
    void onPermissionGranted(List<String> permissions);

    void onPermissionDenied(List<String> permissions);

    void onPermissionDeniedPermanently(List<String> permissions);
}
