/*
 * Sends each event together with every earlier event whose send failed. send adds the new event to
 * the pending list, moves the whole list into a batch and posts each entry; a failure callback
 * puts its event back, where it waits for the next send call. For example, if A fails it stays
 * pending, and the later send of B posts both A and B.
 */
package com.q1.sdk.report.impl;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.helper.HttpHelper;
import com.q1.sdk.http.Router;
import com.q1.sdk.report.IBcReporter;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把事件发到日志服务（启动类到 LOG_START，用户类到 LOG_LOGIN）；发送失败的留待下次发送时补发
 */
public class BcReporter implements IBcReporter {

    /**
     * Each entry pairs the Router.Cmd with its prepared JSON body, so a retry resends the body as
     * first built, including its original uuid.
     */
    private final List<Object[]> mPending = new ArrayList<>();

    @Override
    public void trackStartEvent(EventParams eventParams) {
        send(Router.Cmd.LOG_START, eventParams);
    }

    @Override
    public void trackUserEvent(EventParams eventParams) {
        send(Router.Cmd.LOG_LOGIN, eventParams);
    }

    private synchronized void send(Router.Cmd cmd, EventParams eventParams) {
        JSONObject body = eventParams.toJson();
        try {
            body.put("appId", Q1MetaUtils.appId()).put("pid", Q1MetaUtils.pid())
                    .put("uuid", ObjectPoolController.getDeviceManager().getUuid());
        } catch (Exception ignored) {
        }
        mPending.add(new Object[]{cmd, body});
        List<Object[]> batch = new ArrayList<>(mPending);
        // Clearing before posting means the list refills only through failure callbacks, which
        // arrive later on the main thread because post returns at once.
        mPending.clear();
        for (final Object[] event : batch) {
            HttpHelper.post(Router.makeUrl((Router.Cmd) event[0]), (JSONObject) event[1], new InnerCallback<JSONObject>() {
                @Override
                public void onFailure(int code, String message) {
                    Q1LogUtils.d("report failed, pending: " + message);
                    // Locks the same monitor as the synchronized send, so a returning failure
                    // cannot slip in between copying and clearing the list.
                    synchronized (BcReporter.this) {
                        mPending.add(event);
                    }
                }

                @Override
                public void onSuccess(JSONObject data, String message) {
                    Q1LogUtils.d("reported " + event[1]);
                }
            });
        }
    }
}
