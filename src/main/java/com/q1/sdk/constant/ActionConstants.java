/*
 * Event names passed to the reporter. ReporterChecker treats thirteen of them as events that must
 * be reported; the error, cancel, register, pause, start and ad-check names are not in that list.
 */
package com.q1.sdk.constant;

public class ActionConstants {

    public static final String OPEN_SDK = "openSDK"; //初始化SDK
    public static final String OPEN_SDK_ERROR = "openSdkError"; //SDK初始化异常

    /**
     * The value is written "on_start", not in the camel-case form used by CREATE, PAUSE and
     * RESUME.
     */
    public static final String START = "on_start";
    public static final String CREATE = "onCreate";
    public static final String PAUSE = "onPause";
    public static final String RESUME = "onResume";

    public static final String UPDATE_BEGIN = "updateBegin"; //登录前上报开始检查游戏更新
    public static final String UPDATE_END = "updateEnd"; //登录前上报游戏更新检查完毕，可直接进入登录环节

    public static final String SDK_REGISTER = "sdkRegister"; //SDK注册
    public static final String SDK_LOGIN = "sdkLogin";//SDK登录
    public static final String SDK_LOGIN_ERROR = "sdkLoginError"; //SDK登录异常

    public static final String UPDATE_ERROR = "updateError"; //游戏更新失败
    public static final String USER_LOGIN = "userLogin"; //SDK登录成功后，上报用户是否允许继续游戏
    public static final String USER_LOGIN_ERROR = "userLoginError"; //用户登录异常

    public static final String SELECT_SERVER = "selectServer";//服务器选择完成

    /**
     * CREATE_ROLE's value "create" differs from CREATE's "onCreate", so the two are separate
     * events despite their similar names.
     */
    public static final String CREATE_ROLE = "create"; //创建角色
    public static final String ROLE_LOGIN = "login"; //登录完成，进入游戏，夸张一点就是记录0级角色进入游戏
    public static final String ROLE_LOGIN_ERROR = "loginError"; //进入游戏错误

    public static final String LEVEL_UP = "upgrade";//角色等级提升

    public static final String AD_CHECK = "adCheck"; // 广告上报

    public static final String PAY_BEGIN = "payBegin";//支付开始
    public static final String PAY_END = "payEnd"; //支付完成
    public static final String PAY_CANCEL = "payCancel"; //支付取消
    public static final String PAY_ERROR = "payError"; //支付异常
}
