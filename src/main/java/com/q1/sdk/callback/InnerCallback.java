/*
 * HttpHelper.post calls exactly one of these per request, on the main thread.
 */
package com.q1.sdk.callback;

/**
 * 内部异步请求的结果
 */
public interface InnerCallback<T> {
    void onFailure(int code, String message);

    void onSuccess(T data, String message);
}
