/*
 * Builds dialogs on an Activity. click turns a DialogCallBack into a button listener that runs the
 * callback whatever button or dialog fired. The static progressDialog slot keeps at most one
 * spinner from this class: showProgressDialog closes the old one first, closeProgressDialog
 * dismisses and forgets it.
 */
package zty.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

public class DialogUtil {

    public interface DialogCallBack {
        void callBack();
    }

    private static ProgressDialog progressDialog;

    private static DialogInterface.OnClickListener click(final DialogCallBack callBack) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.callBack();
            }
        };
    }

    /** 公告：标题 + 网页，关闭后回调 */
    public static void showNoticeDialog(Activity activity, String url, String title, DialogCallBack callBack) {
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        // Not cancelable, so OK, and with it the callback, is the only way to close it.
        new AlertDialog.Builder(activity).setTitle(title).setView(webView).setCancelable(false)
                .setPositiveButton("OK", click(callBack)).show();
    }

    /** buttons 为 1 时只有确定，为 2 时还有取消（callBacks[1]） */
    public static void showNormalDialog(Activity activity, String msg, DialogCallBack[] callBacks, int buttons) {
        // callBacks[1] is read only when buttons is 2, and any other value shows OK alone; a null
        // entry fails only when its button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg)
                .setPositiveButton("OK", click(callBacks[0]));
        if (buttons == 2) {
            builder.setNegativeButton("Cancel", click(callBacks[1]));
        }
        builder.show();
    }

    public static void showProgressDialog(Activity activity) {
        closeProgressDialog();
        progressDialog = ProgressDialog.show(activity, null, "...");
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even if already hidden, so a second close does nothing.
        progressDialog = null;
    }
}
