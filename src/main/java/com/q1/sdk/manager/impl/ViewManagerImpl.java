/*
 * Builds a fresh AlertDialog on each call on the activity Q1Sdk currently returns, so an activity
 * must be available, and reports the user's choices through the given callback.
 */
package com.q1.sdk.manager.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.controller.ObjectPoolController;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.manager.ViewManager;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.webview.WebActivity;

public class ViewManagerImpl implements ViewManager {

    @Override
    public void showRegisterPrompt(int type, boolean isBind, String username) {
        new AlertDialog.Builder(Q1Sdk.sharedInstance().getActivity())
                .setMessage(username + (type == 0 ? ": mobile login is available" : ": one-key login is available"))
                .setPositiveButton("OK", null).show();
    }

    /** 同意后记住，不再显示；可打开隐私政策全文，看完回来对话框仍在 */
    @Override
    public void showChannelPrivacyPolicy(final PrivacyPolicyCallback callback) {
        new AlertDialog.Builder(Q1Sdk.sharedInstance().getActivity())
                .setMessage("Please read and agree to the privacy policy.")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before onAgree runs, so the agreement is already stored by the
                        // time the callback executes.
                        Q1SpUtils.saveChannelPrivacyPolicyAgreed();
                        callback.onAgree();
                    }
                })
                .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing is saved on disagreement.
                        callback.onDisagree();
                    }
                })
                .setNeutralButton("Policy", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WebActivity.launch(Q1Sdk.sharedInstance().getActivity(),
                                ObjectPoolController.getConfigService().getGlacierAgreementUrl(), true);
                        // AlertDialog buttons dismiss their dialog on click, so a new one is built
                        // right away with the same callback; it waits behind the web page and is
                        // showing when the user comes back, and each Policy click repeats this.
                        showChannelPrivacyPolicy(callback);
                    }
                }).show();
    }
}
