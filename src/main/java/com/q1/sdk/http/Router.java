/*
 * Builds request URLs by joining a host chosen from the current environment code with the path
 * carried by each Cmd constant. getHost reads the environment from the SDK configuration on every
 * call. It picks one of four host groups by command: app-data logging, payment, order, and a
 * default group for all account, captcha and profile calls. makeUrl appends cmd.getPath() to that
 * host, so each host string must end where the path begins.
 */
package com.q1.sdk.http;

import com.q1.sdk.constant.Environment;
import com.q1.sdk.core.Q1Sdk;

public class Router {

    /**
     * Default group, used by every Cmd not named in getHost's other cases. Each group has one host
     * per environment code.
     */
    private static final String HOST_REVIEW = "https://sdkapi.vendor.example/api/sdk/v2/review/";
    private static final String HOST_TULONG = "https://sdkapi.vendor.example/api/v2/";
    private static final String HOST_PRO = "https://sdkapi.vendor.example/api/sdk/v2/";
    private static final String HOST_DEBUG = "http://sdk-api.dev2.vendor-ops.example/api/sdk/v2/";


    /**
     * App-data hosts, used only for LOG_START and LOG_LOGIN.
     */
    private static final String HOST_APPDATA_REVIEW = "https://appdata-review.vendor.example/api/";
    private static final String HOST_APPDATA_TULONG = "https://appdata.partner.example/api/";
    private static final String HOST_APPDATA_PRO = "https://appdata.vendor.example/api/";
    private static final String HOST_APPDATA_DEBUG = "http://appdata.test.vendor.example:800/api/";

    /**
     * Order hosts end in payment/, so ORDER's MOrderAdd path follows directly.
     */
    private static final String HOST_ORDER_REVIEW = "https://p-m-review.vendor.example/payment/";
    private static final String HOST_ORDER_TULONG = "https://p-m.partner.example/payment/";
    private static final String HOST_ORDER_PRO = "https://pay-yy.vendor.example/payment/";
    private static final String HOST_ORDER_DEBUG = "http://pay.yy.test.vendor.example:800/payment/";

    /**
     * Payment hosts, used with PAYMENT, whose path is empty, so makeUrl returns the host itself.
     * Only HOST_PAY_TULONG ends in a slash.
     */
    private static final String HOST_PAY_REVIEW = "https://mpay-review.vendor.example";
    private static final String HOST_PAY_TULONG = "https://mpay.partner.example/";
    private static final String HOST_PAY_PRO = "https://mpay.ssl.vendor.example";
    private static final String HOST_PAY_DEBUG = "http://m.pay.test.vendor.example:800";



    // environment: 4 debug, 0 release, 5 tulong, 3 review
    public static String getHost(Cmd cmd) {
        // Read on every call rather than cached, so a change to the configured environment affects
        // the next URL built.
        int environment = Q1Sdk.sharedInstance().getConfig().getEnvironment();
        // A case whose checks all fail reaches break, so an environment code other than 4, 0, 5 or
        // 3 ends at the final return null.
        switch (cmd) {
            case LOG_START:
            case LOG_LOGIN:
                if (environment == Environment.ENV_DEBUG) {
                    return HOST_APPDATA_DEBUG;
                } else if (environment == Environment.ENV_PRO) {
                    return HOST_APPDATA_PRO;
                } else if (environment == Environment.ENV_TULONG){
                    return HOST_APPDATA_TULONG;
                } else if (environment == Environment.ENV_REVIEW){
                    return HOST_APPDATA_REVIEW;
                }
                break;
            case PAYMENT:
                if (environment == Environment.ENV_DEBUG) {
                    return HOST_PAY_DEBUG;
                } else if (environment == Environment.ENV_PRO) {
                    return HOST_PAY_PRO;
                } else if (environment == Environment.ENV_TULONG){
                    return HOST_PAY_TULONG;
                } else if (environment == Environment.ENV_REVIEW){
                    return HOST_PAY_REVIEW;
                }
                break;
            case  ORDER:
                if (environment == Environment.ENV_DEBUG) {
                    return HOST_ORDER_DEBUG;
                } else if (environment == Environment.ENV_PRO) {
                    return HOST_ORDER_PRO;
                } else if (environment == Environment.ENV_TULONG){
                    return HOST_ORDER_TULONG;
                } else if (environment == Environment.ENV_REVIEW){
                    return HOST_ORDER_REVIEW;
                }
                break;
            // Covers every other command. For example, ACCOUNT_LOGIN with environment 0 resolves
            // to HOST_PRO followed by accounts/action/login/account.
            default:
                if (environment == Environment.ENV_DEBUG) {
                    return HOST_DEBUG;
                } else if (environment == Environment.ENV_PRO) {
                    return HOST_PRO;
                } else if (environment == Environment.ENV_TULONG){
                    return HOST_TULONG;
                } else if (environment == Environment.ENV_REVIEW){
                    return HOST_REVIEW;
                }
                break;
        }
        // Reached only for an unrecognised environment code.
        return null;
    }


    public static String makeUrl(Cmd cmd) {
        // String concatenation turns a null host into the text null, so an unknown environment
        // gives null followed by the path rather than an exception.
        return getHost(cmd) + cmd.getPath();
    }

    /**
     * Each constant holds the path segment appended to its host. Which host group applies is
     * decided in getHost, not here.
     */
    public enum Cmd {
        GET_APPSETTING("appsetting"),
        GUEST_LOGIN("accounts/action/login/visitor"),
        ACCOUNT_LOGIN("accounts/action/login/account"),
        PHONE_LOGIN("accounts/action/login/mobile"),
        ACCOUNT_REGISTER("accounts/action/register/account"),

        REQUEST_CAPTCHA("captchas/action/send"),
        BINDING_CHECK("profile/bind/check"),
        PHONE_QUICKLY_LOGIN("accounts/action/login/quickly"),
        REAL_NAME("profile/bind/realname"),
        FIND_PWD("profile/find/pwd"),
        CHANGE_PWD("profile/change/pwd"),
        BIND_MOBILE("profile/bind/mobile"),
        LOG_START("AppLog/AddAppStartLog"),
        LOG_LOGIN("AppLog/AddAppLoginLog"),
        BIND_PWD("profile/bind/pwd"),
        BIND_CAPTCHA("profile/bind/captcha") ,
        CHECK_CAPTCHAS("captchas/action/check"),
        SEND_CAPTCHA("captchas/action/send/pwd"),
        CHECK_MOBILE("accounts/action/mobile/validate"),
        REFRESH_TAKENS("tokens/action/refresh"),
        ACCOUNT_EXIST("accounts/action/exist"),

        /**
         * Empty path, so the URL is just the payment host for the current environment.
         */
        PAYMENT(""),
        ORDER("MOrderAdd"),
        USERINFO("profile/detail")
        ;

        private String path;

        public String getPath() {
            return path;
        }

        private Cmd(String path) {
            this.path = path;
        }

    }
}
