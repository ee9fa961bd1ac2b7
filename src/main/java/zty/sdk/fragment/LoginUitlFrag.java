/*
 * Shows a splash screen that registers or logs in with stored or generated credentials, and starts
 * the attempt after a 2-second delay. quickRegist and Type fill the credentials and the mode
 * first. init binds the views, and show sets the status text and VIP badge before posting the
 * delayed message. handleMessage then calls doLogin, which sends a type-0 fragment to welRegister
 * and a type-1 fragment to welLogin. On success the account is saved, tracking events fire and the
 * game is notified. On failure the credentials go back into sdk.info and a manual form opens. The
 * shared autoLogin flag lets the cancel controls stop a pending attempt.
 */
package zty.sdk.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.playmad.ads.gtch.google.com.playmadsdk.PlayMad;

import com.baidu.mobads.action.BaiduAction;
import com.bytedance.applog.GameReportHelper;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.kwai.monitor.log.TurboAgent;
import com.qq.gdt.action.GDTAction;

import zty.sdk.activity.LoginActivity;
import zty.sdk.game.GameSDK;
import zty.sdk.listener.LoginListener;
import zty.sdk.listener.RegisterListener;
import zty.sdk.model.NativeAccountInfor;
import zty.sdk.model.UserInfo;
import zty.sdk.utils.DialogUtil;
import zty.sdk.utils.Helper;
import zty.sdk.utils.LocalStorage;
import zty.sdk.utils.Util_G;

public class LoginUitlFrag extends BaseFragment implements LoginActivity.LKeyListener {
	/**
	 * Checked in handleMessage, doLogin, welLogin, welRegister and both success callbacks, so once
	 * the click listener clears it, a queued message or a late success reply does nothing.
	 */
	private boolean autoLogin = true;
	//注册/登录后，用户名密码
	private String usnStr;
	private String psdStr;
	private TextView txt_admin_welcome;
	private TextView txt_username;
	private ImageView image_you_or_vip;
	private ImageView image_hh;
	private TextView txt_Tologin;
	//是否是自动注册
	private boolean isAuto = false;
	/**
	 * What value of the delayed message posted by beginLogin; handleMessage acts only on this
	 * value.
	 */
	private int ORDER_AUTOLOGIN = 100;
	/**
	 * Copied from sdk.info in Type(). 0 takes the register path and 1 the login path; any other
	 * value sets no status text, and doLogin then does nothing when the message fires.
	 */
	private int type = 0;
	

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(Helper.getLayoutId(activity, "start_main"), container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// quickRegist must run before init, because init writes usnStr into the welcome text and
		// reads isAuto; show runs last because it needs the views bound by init.
		quickRegist();
		init();
		show();
	}

	/**
	 * Status text depends on type and isAuto. The badge set depends on the saved account's
	 * getIsauto (0 gives the zsvip images, 1 the fzsvip images, anything else leaves the image
	 * unchanged).
	 */
	private void show() {
		if(type == 0){
			if(isAuto)
				{txt_username.setText("正在为您生成账号..."); txt_Tologin.setVisibility(View.GONE); image_hh.setVisibility(View.GONE);}
			else
				txt_username.setText("正在注册...");
		}
		if(type == 1){
			txt_username.setText("正在登录...");
		}
		if(GameSDK.account!=null){
			if(GameSDK.account.getIsauto()==0){zsvip_level();}
			if(GameSDK.account.getIsauto()==1){fzsvip_levle();}
		}else{ txt_Tologin.setVisibility(View.GONE); image_hh.setVisibility(View.GONE);}
		beginLogin();
	}
	private void zsvip_level() {
		// The level is compared as a string. "0" or the literal text "null" selects image 0, and
		// for example "7" selects drawable "zsvip_7"; a value outside "0".."12" sets nothing.
		if(GameSDK.account.getVip_level().equals("0")||GameSDK.account.getVip_level().equals("null")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_0")));}
		if(GameSDK.account.getVip_level().equals("1")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_1")));}
		if(GameSDK.account.getVip_level().equals("2")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_2")));}
		if(GameSDK.account.getVip_level().equals("3")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_3")));}
		if(GameSDK.account.getVip_level().equals("4")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_4")));}
		if(GameSDK.account.getVip_level().equals("5")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_5")));}
		if(GameSDK.account.getVip_level().equals("6")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_6")));}
		if(GameSDK.account.getVip_level().equals("7")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_7")));}
		if(GameSDK.account.getVip_level().equals("8")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_8")));}
		if(GameSDK.account.getVip_level().equals("9")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_9")));}
		if(GameSDK.account.getVip_level().equals("10")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_10")));}
		if(GameSDK.account.getVip_level().equals("11")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_11")));}
		if(GameSDK.account.getVip_level().equals("12")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "zsvip_12")));}
	}

	private void fzsvip_levle() {
		Util_G.debug("---------------------------"+GameSDK.account.getVip_level());
		// Same mapping as zsvip_level but with the "fzsvip_" drawable names, so "5" selects
		// "fzsvip_5".
		if(GameSDK.account.getVip_level().equals("0")||GameSDK.account.getVip_level().equals("null")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_0")));}
		if(GameSDK.account.getVip_level().equals("1")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_1")));}
		if(GameSDK.account.getVip_level().equals("2")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_2")));}
		if(GameSDK.account.getVip_level().equals("3")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_3")));}
		if(GameSDK.account.getVip_level().equals("4")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_4")));}
		if(GameSDK.account.getVip_level().equals("5")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_5")));}
		if(GameSDK.account.getVip_level().equals("6")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_6")));}
		if(GameSDK.account.getVip_level().equals("7")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_7")));}
		if(GameSDK.account.getVip_level().equals("8")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_8")));}
		if(GameSDK.account.getVip_level().equals("9")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_9")));}
		if(GameSDK.account.getVip_level().equals("10")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_10")));}
		if(GameSDK.account.getVip_level().equals("11")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_11")));}
		if(GameSDK.account.getVip_level().equals("12")){image_you_or_vip.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, "fzsvip_12")));}
	}

	private void init() {
		txt_admin_welcome = (TextView) findViewById(Helper.getResId(activity, "txt_admin_welcome"));
		// When isAuto is set, the name was just generated in quickRegist, and the welcome line is
		// hidden.
		txt_admin_welcome.setText(usnStr);
		if(isAuto)
		{	txt_admin_welcome.setVisibility(View.GONE);}
		txt_username = (TextView) findViewById(Helper.getResId(activity, "txt_username"));
		image_you_or_vip = (ImageView) findViewById(Helper.getResId(activity, "image_you_or_vip"));
		image_hh = (ImageView) findViewById(Helper.getResId(activity, "imageView2"));
		txt_Tologin = (TextView) findViewById(Helper.getResId(activity, "txt_Tologin"));
		// Both controls share one listener, so tapping either has the same effect.
		image_hh.setOnClickListener(onClickListener);
		txt_Tologin.setOnClickListener(onClickListener);
	}


	protected void quickRegist() {
		// These generated credentials survive only if Type() keeps them: type 0 with both stored
		// values null, or a type other than 0 or 1.
		usnStr = "mz" + GameSDK.getNo(9);
		psdStr = GameSDK.getNo(8);
		autoLogin = true;
		Type();
	}


	public void beginLogin() {
		if (autoLogin) {
			Util_G.debug_i("LINILQTEST","要执行自动登录哟，对话框！！");
			// The message is delivered to handleMessage after 2000 ms, which leaves a window in
			// which the click listener can clear autoLogin.
			handler.sendEmptyMessageDelayed(ORDER_AUTOLOGIN, 2000);
		}
	}


	private void save(UserInfo userInfo) {

		// Uses the account name returned by the server rather than usnStr, together with the local
		// password, so SaveUsnpsdFrag gets the final name.
		SaveUsnpsdFrag registFrag = new SaveUsnpsdFrag();
		sdk.info.setUsnStr(userInfo.getLoginAccount());
		sdk.info.setPsdStr(psdStr);
		startFragment(registFrag);
	}


	/**
	 * showpro only reaches the login call; the register call takes isAuto in that position
	 * instead. handleMessage always passes false.
	 */
	public void doLogin(boolean showpro) {
		if(!autoLogin){
			Util_G.debug("---------------停止---------------");
		}else{
			if(type==0){
				Util_G.debug("---------------你点的注册，账号是："+usnStr);
				welRegister();
			}else if(type==1){
				Util_G.debug("---------------你点的登录，账号是："+usnStr);
				Util_G.debug("------------------"+showpro);
				welLogin(showpro);

			}
		}
	}

	private void welLogin(boolean showpro) {
		if(!autoLogin){
			Util_G.debug("---------------停止---------------");
		}else{
			sdk.login(usnStr, psdStr, new LoginListener() {
				
				@Override
				public void onLoginSuccess(UserInfo userInfo) {
					if(!autoLogin){
						Util_G.debug("---------------停止---------------");
					}else{
					Util_G.debug("悬浮按钮开关标志："+userInfo.getHoverFlag());
					// Both server flags are cached on sdk before the tracking checks below read
					// isReportReg.
					sdk.isHoverFlag = userInfo.getHoverFlag();
					sdk.isReportReg = userInfo.getIsReportReg();//是否上报注册数据
					Util_G.debug("++++++++链接地址++++++" + userInfo.toString());


					PlayMad.getInstance().sendSigninEvent("login", 1);
					// When sendJRTTFlag is "1" and the server marks this login with isReportReg
					// "1", a registration event and reportRegister fire before the login event.
					if(sdk.sendJRTTFlag.equals("1")){
						if(sdk.isReportReg.equals("1") ){
							GameReportHelper.onEventRegister("游戏账号",true);
							GameSDK.reportRegister(activity);
							Util_G.debug("今日头条上报数据-注册");
						}
						GameReportHelper.onEventLogin("游戏账号", true);
						Util_G.debug("今日头条上报数据-登录");
					}
					
				     GameSDK.zsyLoginReport(userInfo.getLoginAccount(),userInfo.getUserId()+"");

				    // The password comes from the local psdStr, because only the response's
				    // account fields are used for the rest.
				    NativeAccountInfor account = new NativeAccountInfor();
				    account.setBstatus(userInfo.getB_status());
					account.setUsn(userInfo.getLoginAccount());
					account.setPsd(psdStr);
					account.setPnum(userInfo.getPnum());
					account.setBstatus(userInfo.getB_status());
					account.setIsauto(userInfo.getIsAuto());
					account.setVip_level(Integer.toString(userInfo.getVip_level()));
					account.setUserid(userInfo.getUserId()+"");
					account.setUpdate_username(userInfo.getUPDATE_LOGIN_ACCOUNT());
					sdk.noturl=userInfo.getNoturl();
					sdk.saveLoginAccount(account);
					// After the account is saved, the welcome fragment is shown. The logged-in
					// sign is set, the returned name is stored under "usn", and the game is
					// notified with the response's timestamp, user id and sign.
					WelcomeLoginFrag welcomeLoginFrag = new WelcomeLoginFrag();
					startFragment(welcomeLoginFrag);

					sdk.setLoginedSign(true);
					LocalStorage storage = LocalStorage.getInstance(activity);
					storage.putString("usn", userInfo.getLoginAccount());
					sdk.notifyLoginSuccess(userInfo.getTimestamp(), userInfo.getLoginAccount(), userInfo.getUserId(), userInfo.getSign());
				}}
				
				@Override
				public void onFailure(int errorCode, String errorMessage) {
					// The credentials are passed back through sdk.info with error 1, so LoginFrag
					// opens with the failed values.
					DialogUtil.closeProgressDialog();
					sdk.makeToast(errorMessage);
					LoginFrag loginFrag = new LoginFrag();
					sdk.info.setPsdStr(psdStr);
					sdk.info.setUsnStr(usnStr);
					sdk.info.setError(1);
					startFragment(loginFrag);
				}
			}, activity, showpro);
		}
	}

	private void welRegister() {
		if(!autoLogin){
			Util_G.debug("---------------停止---------------");
		}else{
			sdk.register(usnStr, psdStr, new RegisterListener() {
				
				@Override
				public void onRegisterSuccess(UserInfo userInfo) {
					if(!autoLogin){
						Util_G.debug("---------------停止---------------");
					}else{
					// Each enabled flag fires its own event and also calls GameSDK.reportRegister.
					// With sendJRTTFlag and sendKSFlag both "1", reportRegister runs twice.
					PlayMad.getInstance().sendSignupEvent("register",1);
					if(sdk.sendJRTTFlag.equals("1")){
						GameReportHelper.onEventRegister("游戏账号",true);
						GameSDK.reportRegister(activity);
						Util_G.debug("今日头条上报数据-注册");
					}
					if(sdk.sendGDTFlag.equals("1")){
						GDTAction.logAction("REGISTER");
						GameSDK.reportRegister(activity);
						Util_G.debug("广点通上报数据-注册");
					}
					if(sdk.sendALHCFlag.equals("1")){
						GismSDK.onEvent(GismEventBuilder.onRegisterEvent().isRegisterSuccess(true).registerType("mobile").build());
						GameSDK.reportRegister(activity);
						Util_G.debug("阿里汇川上报数据-注册");
					}
					if(sdk.sendKSFlag.equals("1")){
						TurboAgent.onRegister();
						GameSDK.reportRegister(activity);
						Util_G.debug("快手上报数据-注册");
					}
					Log.d("TAG","********sdk.sendBAIDUFlag************"+sdk.sendBAIDUFlag);
					if(sdk.sendBAIDUFlag.equals("1")){
						BaiduAction.logAction("REGISTER");
						GameSDK.reportRegister(activity);
						Util_G.debug("百度上报数据-注册");
					}

						// A new account is reported as both a registration and a login.
						GameSDK.zsyReportRegist(userInfo.getLoginAccount(),userInfo.getUserId()+"");
						GameSDK.zsyLoginReport(userInfo.getLoginAccount(),userInfo.getUserId()+"");
					sdk.info.setPhoneName("");
					Util_G.debug("悬浮按钮开关标志："+userInfo.getHoverFlag());
					sdk.isHoverFlag = userInfo.getHoverFlag();
					NativeAccountInfor account = new NativeAccountInfor();
					account.setIsauto(userInfo.getIsAuto());
					account.setUsn(userInfo.getLoginAccount());
					account.setPsd(psdStr);
					account.setBstatus(userInfo.getB_status());
					account.setVip_level(Integer.toString(userInfo.getVip_level()));
					account.setUserid(userInfo.getUserId()+"");
					sdk.saveLoginAccount(account);

					// save opens SaveUsnpsdFrag, and the lines right after start WelcomeLoginFrag.
					save(userInfo);

					WelcomeLoginFrag welcomeLoginFrag = new WelcomeLoginFrag();
					startFragment(welcomeLoginFrag);
					sdk.setLoginedSign(true);
					LocalStorage storage = LocalStorage.getInstance(activity);
					storage.putString("usn", userInfo.getLoginAccount());
					sdk.notifyLoginSuccess(userInfo.getTimestamp(), userInfo.getLoginAccount(), userInfo.getUserId(), userInfo.getSign());}
					
				}
				
				@Override
				public void onFailure(int errorCode, String errorMessage) {
					// The failed credentials are handed back through sdk.info with error 1 for
					// RegistFrag.
					sdk.makeToast(errorMessage);
					RegistFrag registFrag = new RegistFrag();
					sdk.info.setPsdStr(psdStr);
					sdk.info.setUsnStr(usnStr);
					sdk.info.setError(1);
					startFragment(registFrag);
				}
			}, activity, isAuto);
		}
		
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// When a request is held, the first tap only cancels it and leaves autoLogin true.
			// Only a tap with no held request stops auto-login and switches to QStartFrag.
			if (sdk.mRequest != null) {
				sdk.mRequest.cancelTask();
				sdk.mRequest = null;
			} else {
				autoLogin = false;
				txt_Tologin.setVisibility(View.GONE);
				image_hh.setVisibility(View.GONE);
				QStartFrag qStartFrag = new QStartFrag();
				startFragment(qStartFrag);
			}

		}
	};


	private void Type() {
		type = sdk.info.getType();
		// Type 0 starts as a generated-account registration. If either stored name or password is
		// non-null, both replace the generated pair (one may be null), and isAuto becomes false.
		if(type ==0){
			isAuto = true;
			String NAME = sdk.info.getUsnStr();
			String PSD = sdk.info.getPsdStr();
				if(NAME!=null||PSD!=null){
					usnStr = NAME;
					psdStr = PSD;
					isAuto = false;
				} 
		}
		if(type==1){
			// Type 1 always takes the stored pair, even when a value is null.
			usnStr = sdk.info.getUsnStr();
			psdStr = sdk.info.getPsdStr();
			
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The controls are hidden once the attempt starts. autoLogin is checked again so a tap
		// during the delay makes the message do nothing.
		if (msg.what == ORDER_AUTOLOGIN && autoLogin) {
			txt_Tologin.setVisibility(View.GONE);
			image_hh.setVisibility(View.GONE);
			doLogin(false);
		}
		// The message is always passed on to the base class, whether or not it was handled here.
		return super.handleMessage(msg);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true only for the first press of the back key (repeat count 0); repeats and
		// every other key return false.
		return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ;
	}
}
