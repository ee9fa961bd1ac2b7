/*
 * Central SDK state and entry points. initSDK sets up the single instance and has to run first,
 * because the static methods and every BaseFragment read it. Each server call goes through send,
 * which adds the game, packet and device IDs, builds an HttpRequest and sends code 0 replies to an
 * Answer's ok and everything else to fail. Screens use the shared info object and static account
 * to pass credentials between them. Results reach the game through the GameSDKLoginListener passed
 * to initSDK.
 */
package zty.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import zty.sdk.activity.LoginActivity;
import zty.sdk.fragment.LoginUitlFrag;
import zty.sdk.fragment.WebWXPayFrag;
import zty.sdk.http.CardInfo;
import zty.sdk.http.HttpRequest;
import zty.sdk.listener.ChangeAccountListener;
import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;
import zty.sdk.listener.GetPayNoStateListener;
import zty.sdk.listener.LoginListener;
import zty.sdk.listener.RealNameListener;
import zty.sdk.listener.RegisterListener;
import zty.sdk.listener.selMZbalanceListener;
import zty.sdk.model.LoginInfo;
import zty.sdk.model.MZbalance;
import zty.sdk.model.NativeAccountInfor;
import zty.sdk.model.PayNoState;
import zty.sdk.model.UserInfo;
import zty.sdk.utils.DialogUtil;
import zty.sdk.utils.LocalStorage;
import zty.sdk.utils.Rsa;
import zty.sdk.utils.Util_G;

/**
 * 游戏 SDK：初始化、登录/注册、实名、悬浮中心、支付与上报，结果经 GameSDKLoginListener 通知游戏
 */
public class GameSDK {

    /**
     * Replaced on each initSDK call; until the first call, getOkInstance returns null and the
     * static methods throw.
     */
    private static GameSDK instance;
    /**
     * The saved account; it is loaded from storage by Login and set by saveLoginAccount, and
     * isRealName and QStartFrag read it without a null check.
     */
    public static NativeAccountInfor account;
    /**
     * Static so that showFloat, onPause, onResume and changeAccount all act on the same button.
     */
    public static FloatManager floatManager;

    private Activity context;
    private GameSDKLoginListener listener;
    /**
     * Read by onResume to decide whether the floating button comes back; cleared by changeAccount
     * and notifyLogoutSuccess.
     */
    private boolean logined;

    /**
     * Credentials and the operation type shared by the login screens; Login replaces it with a
     * fresh object on each call.
     */
    public LoginInfo info = new LoginInfo();
    /**
     * Holds the request currently in flight from login or register; send's callback clears it when
     * any result arrives.
     */
    public HttpRequest mRequest;
    public boolean isFirstIn = true, isRealName, is_show, hasMsg, is_MZBsel, isBuoyChange, isMzCharge;
    public String noturl = "", isHoverFlag = "0", isReportReg = "0";
    public String sendJRTTFlag = "0", sendGDTFlag = "0", sendALHCFlag = "0", sendKSFlag = "0", sendBAIDUFlag = "0";
    public String gameId, packetId, deviceId, mzbalance = "0", level, serverId, role_id, cp_verify_host = "", coinName, cpOrderId;
    public int ratio, requestAmount, mzcharge;

    public static GameSDK getOkInstance() {
        return instance;
    }

    /** 读取游戏配置并向服务器初始化；完成后以 sign 为 null 的 onLoginSucess 通知 */
    public static void initSDK(Activity context, GameSDKLoginListener listener, boolean debug) throws PackageManager.NameNotFoundException {
        Util_G.isDebug = debug;
        final GameSDK sdk = new GameSDK();
        // The instance is stored before the request starts, so callbacks and fragments created
        // meanwhile can find it.
        instance = sdk;
        sdk.context = context;
        sdk.listener = listener;
        Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // String.valueOf turns a missing meta-data key into the text "null" rather than failing.
        sdk.gameId = String.valueOf(meta.get("ZTY_GAME_ID"));
        sdk.packetId = String.valueOf(meta.get("ZTY_PACKET_ID"));
        sdk.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sdk.send("/init.do", new Answer() {
            @Override
            public void ok(JSONObject json) {
                sdk.noturl = json.optString("noturl");
                // Each report flag defaults to "0" when the server leaves it out.
                sdk.sendJRTTFlag = json.optString("send_jrtt", "0");
                sdk.sendGDTFlag = json.optString("send_gdt", "0");
                sdk.sendALHCFlag = json.optString("send_alhc", "0");
                sdk.sendKSFlag = json.optString("send_ks", "0");
                sdk.sendBAIDUFlag = json.optString("send_baidu", "0");
                sdk.notifyLoginSuccess(null, null, 0, null);
            }

            @Override
            public void fail(int code, String msg) {
                // An init failure is only logged; the game listener is never told.
                Util_G.debug("init failed: " + code + " " + msg);
            }
        });
    }

    /** 有保存的账号时自动登录，否则自动注册 */
    public static void Login() {
        LocalStorage storage = LocalStorage.getInstance(instance.context);
        // A fresh LoginInfo keeps values from an earlier attempt out of this one; with no stored
        // account it stays at its defaults.
        instance.info = new LoginInfo();
        if (storage.getString("account") != null) {
            // The JSON stored under "account" is the one saveLoginAccount writes, so both must
            // keep the same key and class.
            account = new Gson().fromJson(storage.getString("account"), NativeAccountInfor.class);
            // Type 1 marks a login with the stored credentials.
            instance.info.setType(1);
            instance.info.setUsnStr(account.getUsn());
            instance.info.setPsdStr(account.getPsd());
        }
        LoginActivity.start(instance.context, new LoginUitlFrag());
    }

    /** 服务器的 hover_flag 为 "1" 时显示悬浮按钮 */
    public static void showFloat(Activity context) {
        if (floatManager != null) {
            // Any earlier button is removed first, so repeat calls never stack two buttons in the
            // activity.
            floatManager.removeView();
            floatManager = null;
        }
        if ("1".equals(instance.isHoverFlag)) {
            floatManager = new FloatManager(context);
        }
    }

    public static void onPause(Activity context) {
        if (floatManager != null) {
            // Hidden on every pause whatever the login state; onResume decides whether it shows
            // again.
            floatManager.setVisible(false);
        }
    }

    public static void onResume(Activity context) {
        if (floatManager != null) {
            // It shows again only while a user is logged in.
            floatManager.setVisible(instance.logined);
        }
    }

    public static void changeAccount(Activity context, ChangeAccountListener listener) {
        if (floatManager != null) {
            // The view is removed but floatManager stays set, so later onPause or onResume calls
            // only change the visibility of a button that is no longer attached.
            floatManager.removeView();
        }
        instance.setLoginedSign(false);
        listener.changeSucc();
    }

    /** 记录角色所在的区服与等级 */
    public static void setRoleInfo(String serverId, String serverName, String roleName, int level) {
        instance.serverId = serverId;
        // The level is stored as text, e.g. 25 becomes "25".
        instance.level = String.valueOf(level);
    }

    /** 退出确认：确定调 exitListener，取消调 quitListener */
    public static void exit(Activity context, final ExitListener exitListener, final ExitQuitListener quitListener, final Object arg) {
        // Buttons only call the listeners; the game decides in exitListener whether to actually
        // finish.
        new AlertDialog.Builder(context).setMessage("Exit the game?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitListener.onExit(arg);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        quitListener.onExitQuit(arg);
                    }
                }).show();
    }

    /** 以微信官方支付打开支付页 */
    public static void startPay(Activity context, String serverId, String roleId, String roleLevel, String serverName, String roleName,
                                String cpOrderId, int money, int ratio, String goods, Object arg) {
        instance.serverId = serverId;
        instance.role_id = roleId;
        instance.level = roleLevel;
        instance.cpOrderId = cpOrderId;
        instance.requestAmount = money;
        instance.ratio = ratio;
        instance.coinName = goods;
        // False marks this payment as the WeChat route rather than the balance route.
        instance.isMzCharge = false;
        WebWXPayFrag frag = new WebWXPayFrag();
        // The message is queued on the main looper before the fragment is attached, so it is
        // handled once the main thread runs it, after this method returns.
        frag.handler.sendEmptyMessage(7);
        LoginActivity.start(context, frag);
    }

    public void login(String usn, String psd, final LoginListener listener, Activity activity, boolean showpro) {
        if (showpro) {
            // The dialog is closed in send's callback whatever the result, so it is closed even
            // when the request fails.
            DialogUtil.showProgressDialog(activity);
        }
        mRequest = send("/login.do", new Answer() {
            @Override
            public void ok(JSONObject json) {
                listener.onLoginSuccess(new UserInfo(json));
            }

            @Override
            public void fail(int code, String msg) {
                listener.onFailure(code, msg);
            }
        }, "login_account", usn, "password", Rsa.getMD5(psd, "UTF-8"));
    }

    public void register(String usn, String psd, final RegisterListener listener, Activity activity, boolean isAuto) {
        mRequest = send("/register.do", new Answer() {
            @Override
            public void ok(JSONObject json) {
                listener.onRegisterSuccess(new UserInfo(json));
            }

            @Override
            public void fail(int code, String msg) {
                listener.onFailure(code, msg);
            }
        }, "login_account", usn, "password", Rsa.getMD5(psd, "UTF-8"), "isauto", isAuto ? "1" : "0");
    }

    /** 查询实名状态；需要实名时 isRealName 为 true */
    public void isRealName(CardInfo cardInfo, Activity activity, final RealNameListener listener) {
        send("/realname.do", new Answer() {
            @Override
            public void ok(JSONObject json) {
                CardInfo card = new CardInfo(json);
                // The flag is updated before the listener runs, so the listener already sees the
                // new value.
                isRealName = card.needRealName;
                listener.RealNameSuccess(card);
            }

            @Override
            public void fail(int code, String msg) {
                listener.RealNameFailure(code, msg);
            }
        }, "user_id", account.getUserid());
    }

    public void selMZbalance(String usn, final selMZbalanceListener listener) {
        send("/balance.do", new Answer() {
            @Override
            public void ok(JSONObject json) {
                listener.selMZbalanceSuccess(new MZbalance(json));
            }

            @Override
            public void fail(int code, String msg) {
                listener.selMZbalanceFailure(code, msg);
            }
        }, "login_account", usn);
    }

    public void getPayNoState(String pay_no, final GetPayNoStateListener listener) {
        send("/paystate.do", new Answer() {
            @Override
            public void ok(JSONObject json) {
                listener.GetSucc(new PayNoState(json));
            }

            @Override
            public void fail(int code, String msg) {
                listener.GetError(code, msg);
            }
        }, "pay_no", pay_no);
    }

    /** 保存整个账号，下次 Login 时恢复并自动登录 */
    public void saveLoginAccount(NativeAccountInfor accountInfor) {
        account = accountInfor;
        // Stored as JSON under "account", the key that Login reads on the next launch.
        LocalStorage.getInstance(context).putString("account", new Gson().toJson(accountInfor));
    }

    public void setLoginedSign(boolean logined) {
        this.logined = logined;
    }

    public void notifyLoginSuccess(String timestamp, String username, int userId, String sign) {
        listener.onLoginSucess(timestamp, username, userId, sign);
    }

    public void notifyLogoutSuccess() {
        // The flag is cleared before the game is told, so a following onResume keeps the floating
        // button hidden.
        setLoginedSign(false);
        listener.onLogoutSucess();
    }

    public void notifyPaySuccess(String orderInfo, int amount) {
        listener.onPaySucess(orderInfo, amount);
    }

    public void makeToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** n 位随机数字 */
    public static String getNo(int n) {
        // Each character is one digit from 0 to 9, so leading zeros can occur: n = 4 might give
        // "0372". Zero or a negative n gives "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static void reportRegister(Activity activity) {
        report("register");
    }

    public static void zsyLoginReport(String loginAccount, String userId) {
        report("login", "user_id", userId);
    }

    public static void zsyReportRegist(String loginAccount, String userId) {
        report("regist", "user_id", userId);
    }

    public static void reportCostS(Activity activity, int amount) {
        report("cost", "amount", String.valueOf(amount));
    }

    public static void zsyReportPay(Activity activity) {
        // Reports the amount stored by the last startPay call.
        report("pay", "amount", String.valueOf(instance.requestAmount));
    }

    private static void report(final String event, String... keyValues) {
        // Two slots are added after the caller's pairs for the event name: report("cost",
        // "amount", "600") sends amount=600 and event=cost, and report("register") sends only
        // event=register.
        String[] params = Arrays.copyOf(keyValues, keyValues.length + 2);
        params[keyValues.length] = "event";
        params[keyValues.length + 1] = event;
        instance.send("/report.do", new Answer() {
            @Override
            public void ok(JSONObject json) {
                Util_G.debug("report " + event + " ok");
            }

            @Override
            public void fail(int code, String msg) {
                Util_G.debug("report " + event + " failed: " + msg);
            }
        }, params);
    }

    /**
     * Callback for send: ok gets the parsed reply when its code is 0, and fail gets the code and
     * message otherwise.
     */
    private interface Answer {
        void ok(JSONObject json);

        void fail(int code, String msg);
    }

    /** 带上 game_id、packet_id、device_id 发送请求；code 为 0 时成功 */
    private HttpRequest send(String path, final Answer answer, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // These three are set first, so a pair in keyValues with the same key replaces them.
        params.put("game_id", gameId);
        params.put("packet_id", packetId);
        params.put("device_id", deviceId);
        // Keys and values alternate; i + 1 < length drops an unpaired last key, so ("user_id",
        // "42") adds one parameter and ("user_id") adds none.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return new HttpRequest(path, params, new HttpRequest.Callback() {
            @Override
            public void onResult(JSONObject json) {
                // The request is finished, so the field is cleared and any progress dialog is
                // closed before the answer runs.
                mRequest = null;
                DialogUtil.closeProgressDialog();
                if (json == null) {
                    // A null reply stands for a failed or unparsable response and is reported as
                    // code -1.
                    answer.fail(-1, "network error");
                } else if (json.optInt("code") != 0) {
                    answer.fail(json.optInt("code"), json.optString("msg"));
                } else {
                    answer.ok(json);
                }
            }
        });
    }
}
