/*
 * Exposes one eagerly created shared instance whose closeLoading has an empty body.
 */
package com.lanvorio.sdk.common.manager;

public class ThirdManager {

    private static final ThirdManager instance = new ThirdManager();

    public static ThirdManager getInstance() {
        return instance;
    }

    /** 支付请求结束时调用；本 SDK 的请求不显示加载框，无需关闭 */
    public void closeLoading() {
    }
}
