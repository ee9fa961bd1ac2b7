/*
 * Lets a tester open an external debug app that compares the required analytics events with those
 * reported so far. Each check reads the first clipboard item, and if it holds a fresh token, a
 * dialog asks whether to open the debug screen. On yes it launches an activity by action, with
 * both event lists as extras. mChecked and mLastCheckContent together stop one token from
 * reopening the screen after it has been used.
 */
package com.q1.sdk.checker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.q1.common.util.DigestUtils;
import com.q1.common.util.ToastUtils;
import com.q1.sdk.constant.ActionConstants;
import com.q1.sdk.utils.Q1Utils;

import java.util.ArrayList;
import java.util.List;

public class ReporterChecker implements IReportChecker {

    /**
     * Grows with every addReportedEvent call, duplicates included, and is passed unchanged to the
     * debug tool.
     */
    private ArrayList<String> mReportSucceedEvents = new ArrayList<>();
    private String mLastCheckContent = "";

    /**
     * Set only after the debug activity is started; together with mLastCheckContent it stops the
     * same token from prompting again.
     */
    private boolean mChecked;
    private ArrayList<String> mMustReportedEvents;

    public ReporterChecker() {

        mMustReportedEvents = initToBeReportedEvents();

    }

    /**
     * Accepts content only if it base64-decodes to exactly two dot-separated parts whose second
     * part is a Unix time in seconds no more than 180 s old. For example, at now=10,000 s a value
     * of 9,900 passes and 9,800 fails. Any exception or error during decoding or parsing yields
     * false.
     */
    private boolean checkContent(String content) {

        if (TextUtils.isEmpty(content))
            return false;

        // A token already used to open the debug screen is rejected, but an identical token that
        // was only prompted for, without opening, still passes.
        if (!TextUtils.isEmpty(mLastCheckContent) &&
                mLastCheckContent.equals(content) &&
                mChecked)
            return false;

        try {
            String dec = DigestUtils.base64DecodeToString(content);
            String arr[] = dec.split("\\.");

            if (arr.length != 2)
                return false;

            String t = arr[1];
            long value = Long.parseLong(t);

            if (System.currentTimeMillis() / 1000 - value > 180)
                return false;
        } catch (Exception ignore) {
            return  false;
        } catch (Error ignored) {
            return false;
        }

        // Remembered on every acceptance, even if the user later cancels the dialog.
        mLastCheckContent = content;

        return true;
    }

    /**
     * Assigns the field as well as returning it, so the constructor's assignment stores the same
     * list.
     */
    private ArrayList<String> initToBeReportedEvents() {

        mMustReportedEvents = new ArrayList<>();
        mMustReportedEvents.add(ActionConstants.UPDATE_BEGIN);
        mMustReportedEvents.add(ActionConstants.UPDATE_END);
        mMustReportedEvents.add(ActionConstants.OPEN_SDK);
        mMustReportedEvents.add(ActionConstants.CREATE);
        mMustReportedEvents.add(ActionConstants.RESUME);
        mMustReportedEvents.add(ActionConstants.SDK_LOGIN);
        mMustReportedEvents.add(ActionConstants.USER_LOGIN);
        mMustReportedEvents.add(ActionConstants.SELECT_SERVER);
        mMustReportedEvents.add(ActionConstants.CREATE_ROLE);
        mMustReportedEvents.add(ActionConstants.ROLE_LOGIN);
        mMustReportedEvents.add(ActionConstants.LEVEL_UP);
        mMustReportedEvents.add(ActionConstants.PAY_BEGIN);
        mMustReportedEvents.add(ActionConstants.PAY_END);

        return mMustReportedEvents;

    }

    private void showDebugView(Context mContext) {

        // The tool's package must be installed; otherwise a toast is shown and nothing is
        // launched.
        if (!Q1Utils.packageInstalled("com.q1.sdkchecker")) {
            ToastUtils.makeText("未安装测试工具");
            return;
        }

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putStringArrayListExtra("mustReportedEvents", mMustReportedEvents);
        intent.putStringArrayListExtra("reportSucceedEvents", mReportSucceedEvents);
        intent.setAction("com.q1.sdkchecker.action");

        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> activityInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (activityInfo == null || activityInfo.isEmpty()) {
            ToastUtils.makeText("未安装测试工具");
            return;
        }

        mContext.startActivity(intent);
        mChecked = true;

    }

    @Override
    public void addReportedEvent(String name) {
        mReportSucceedEvents.add(name);
    }

    @Override
    public void check(final Activity activity) {

        // Emulators never see the prompt. Each guard below also returns silently when the
        // clipboard, its clip, its first item or that item's text is missing.
        if (Q1Utils.isSimulator()) {
            return;
        }

        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return;
        }

        ClipData data = cmb.getPrimaryClip();
        if (data == null) {
            return;
        }

        ClipData.Item item = data.getItemAt(0);
        if (item == null) {
            return;
        }

        CharSequence content = item.getText();

        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (!checkContent(content.toString())) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否打开日志调试界面？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDebugView(activity);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .create().show();

    }
}
