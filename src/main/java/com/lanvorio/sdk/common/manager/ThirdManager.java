package com.lanvorio.sdk.common.manager;

import android.app.Dialog;

public class ThirdManager {

    private static final ThirdManager instance = new ThirdManager();
    private Dialog loading;

    public static ThirdManager getInstance() {
        return instance;
    }

    public void closeLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
