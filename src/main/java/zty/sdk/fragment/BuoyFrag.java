/*
 * Shows the account center opened from the floating button, picking a landscape or portrait layout
 * by current orientation. onActivityCreated runs initView, which binds every widget and routes all
 * clicks to onClick, before initData, which reads those fields to load two WebViews, query the
 * coin balance and fill in account details from GameSDK.account and the shared sdk object. onClick
 * opens a child fragment for each menu row, posting a fixed code to the child's handler before
 * startFragment, or shows a confirm dialog built by getCallBacks. The back key goes through
 * goback, which uses the origin code that handleMessage stored in comeFrom.
 */
package zty.sdk.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.activity.LoginActivity;
import zty.sdk.game.GameSDK;
import zty.sdk.listener.selMZbalanceListener;
import zty.sdk.model.MZbalance;
import zty.sdk.utils.DialogUtil;
import zty.sdk.utils.Helper;
import zty.sdk.utils.ShowVipUtil;
import zty.sdk.utils.Util_G;

public class BuoyFrag extends BaseFragment implements View.OnClickListener, LoginActivity.LKeyListener {

	private TextView txt_exit;
	private ImageView img_vip;
	private TextView txt_usn;
	private TextView txt_otherusn;
	private TextView txt_MZBSel;
	private TextView txt_userid;
	private TextView txt_upgrade;
	private TextView txt_changepsd;
	private TextView txt_payrecord;
	private TextView txt_ver;
	/**
	 * Origin code taken from the last message below 100; goback reads it, and it stays 0 (finish)
	 * until a message arrives.
	 */
	private int comeFrom;
	private RelativeLayout lin_changepsd;
	private RelativeLayout lin_otherusn;
	private RelativeLayout lin_payrecord;
	private ImageView img_back, img_smrz, img_lb, img_xx;
	private ImageView img_bt_pay, img_payrecord;
	public WindowManager windowManager;
	/**
	 * Both WebViews get the same settings and each gets its own Contact bridge named ContactJS, so
	 * either page can read account data and trigger logout.
	 */
	private WebView webView;
	private WebView webView1;
	private ImageView img_userimage;
	private LinearLayout lin_back, lin_smrz, lin_lb, lin_xx;
	private TextView txt_smrz, txt_lb, txt_xx, txt_news_num;
	private RelativeLayout lin_upgrade;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view;
		// The layout resource name depends on orientation only at creation; both layouts must
		// define every id that initView looks up.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			view = inflater.inflate(Helper.getLayoutId(activity, "personal_center2"), container, false);
		} else {
			view = inflater.inflate(Helper.getLayoutId(activity, "personal_center_port"), container, false);
		}

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run first: initData dereferences the view fields it assigns.
		initView();
		initData();

	}

	private void initData() {


		// The first page loads a fixed path; its script reports unread messages through
		// getMessagesNum.
		webView.loadUrl("http://game.sdkhost.example/mStandAloneWeb/html/kftx.html");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true); // 设置适应Html5
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存
		webView.getSettings().setAppCacheEnabled(true);//开启 Application Caches 功能
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
		});
		webView.addJavascriptInterface(new Contact(), "ContactJS");

		// The second page receives the game id as a query parameter; the same id is also returned
		// by the bridge's getGameId.
		webView1.loadUrl("http://10.0.1.20:8020/sdk/sdk%E6%B5%AE%E6%A0%87/userCenter.html?gameid=" + sdk.gameId);
		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.getSettings().setDomStorageEnabled(true); // 设置适应Html5
		webView1.getSettings().setUseWideViewPort(true);
		webView1.getSettings().setLoadWithOverviewMode(true);
		webView1.getSettings().setDefaultTextEncodingName("UTF-8");
		webView1.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存
		webView1.getSettings().setAppCacheEnabled(true);//开启 Application Caches 功能
		webView1.getSettings().setDomStorageEnabled(true);
		webView1.setWebChromeClient(new WebChromeClient());
		webView1.setWebViewClient(new WebViewClient() {
		});
		webView1.addJavascriptInterface(new Contact(), "ContactJS");

		Util_G.debug_i("test", "查询一下拇指币余额");
		// The balance query is asynchronous; until it succeeds, the label shows the cached
		// sdk.mzbalance set further down, and on success the new value is stored in sdk.mzbalance
		// and replaces the label.
		sdk.selMZbalance(GameSDK.account.getUsn(), new selMZbalanceListener() {
			@Override
			public void selMZbalanceFailure(int errorCode, String Message) {
				sdk.makeToast(Message);
			}

			@Override
			public void selMZbalanceSuccess(Object object) {
				// The listener hands back a plain Object, so the cast assumes the success payload
				// is always an MZbalance.
				MZbalance mZbalance = (MZbalance) object;
				sdk.mzbalance = mZbalance.getMz_balance();
				txt_MZBSel.setText("我的拇指币：" + sdk.mzbalance);
				Util_G.debug_i("test", "查询成功");
			}
		});


		// The unread badge reflects the shared sdk.hasMsg flag, which the JS bridge sets and
		// opening the news center clears.
		if (sdk.hasMsg) {
			txt_news_num.setVisibility(View.VISIBLE);
		}

		windowManager = (WindowManager) activity.getSystemService(
				Context.WINDOW_SERVICE);
		// The displayed version must be kept in step with the ver value sent to the web pages in
		// getGameAccountInfo and getGameAccountUpdate.
		txt_ver.setText("V4.0.0");
		if (GameSDK.account.getUsn() != null) {
			// A non-empty updated username takes priority over the login name; for example
			// update_username "" falls back to getUsn().
			if (GameSDK.account.getUpdate_username() != null && !GameSDK.account.getUpdate_username().equals("")) {
				txt_usn.setText(GameSDK.account.getUpdate_username());
			} else {
				txt_usn.setText(GameSDK.account.getUsn());
			}
		}
		txt_MZBSel.setText("拇指余额：" + sdk.mzbalance);
		if (GameSDK.account != null) {
			txt_userid.setText(GameSDK.account.getUserid());


			// For isauto 1 the upgrade label gets the same text whether bstatus is "false" or
			// "true", and the change-password row is greyed, matching onClick where that row shows
			// a dialog instead of opening the form.
			if (GameSDK.account.getIsauto() == 1) {
				//判断此设备是否绑定，才是升级还是绑定
				if (GameSDK.account.getIsauto() == 1 && GameSDK.account.getBstatus().equals("false")
						|| GameSDK.account.getIsauto() == 1 && GameSDK.account.getBstatus().equals("true")) {
					txt_upgrade.setText("账号升级");
				}
				txt_changepsd.setTextColor(activity.getResources().getColor(Helper.getResClo(activity, "huise")));
			}

			// For isauto 0 the label reports bind state; a bstatus other than "true" or "false"
			// leaves the layout's default text.
			if (GameSDK.account.getIsauto() == 0) {                        //判断此设备是否绑定，才是升级还是绑定
				if (GameSDK.account.getIsauto() == 0 && GameSDK.account.getBstatus().equals("true")) {
					txt_upgrade.setText("已绑定");
				}
				if (GameSDK.account.getIsauto() == 0 && GameSDK.account.getBstatus().equals("false")) {
					txt_upgrade.setText("未绑定");
				}
			}
		}
		showVip();
	}

	/**
	 * Any isauto value other than 0 or 1 leaves the layout's default VIP image.
	 */
	private void showVip() {
		// 按账号类型显示对应的VIP等级图标
		if (GameSDK.account.getIsauto() == 0) {
			ShowVipUtil.zsvip_level(GameSDK.account.getVip_level(), activity, img_vip);
		}
		if (GameSDK.account.getIsauto() == 1) {
			ShowVipUtil.fzsvip_levle(GameSDK.account.getVip_level(), activity, img_vip);
		}
	}

	private void initView() {
		txt_news_num = (TextView) findViewById(Helper.getResId(activity, "txt_news_num"));

		txt_exit = (TextView) findViewById(Helper.getResId(activity, "txt_exit"));
		img_vip = (ImageView) findViewById(Helper.getResId(activity, "img_vip"));

		lin_lb = (LinearLayout) findViewById(Helper.getResId(activity, "lin_lb"));
		img_lb = (ImageView) findViewById(Helper.getResId(activity, "img_lb"));
		txt_lb = (TextView) findViewById(Helper.getResId(activity, "txt_lb"));

		lin_xx = (LinearLayout) findViewById(Helper.getResId(activity, "lin_xx"));
		img_xx = (ImageView) findViewById(Helper.getResId(activity, "img_xx"));
		txt_xx = (TextView) findViewById(Helper.getResId(activity, "txt_xx"));

		lin_smrz = (LinearLayout) findViewById(Helper.getResId(activity, "lin_smrz"));
		img_smrz = (ImageView) findViewById(Helper.getResId(activity, "img_smrz"));
		txt_smrz = (TextView) findViewById(Helper.getResId(activity, "txt_smrz"));

		img_back = (ImageView) findViewById(Helper.getResId(activity, "img_back"));
		lin_back = (LinearLayout) findViewById(Helper.getResId(activity, "lin_back"));
		img_userimage = (ImageView) findViewById(Helper.getResId(activity, "img_userimage"));

		// Each clickable area of a row (container, icon and text) gets the same listener, so
		// onClick must test every one of their ids for that row.
		img_userimage.setOnClickListener(this);

		img_back.setOnClickListener(this);
		lin_back.setOnClickListener(this);
		img_smrz.setOnClickListener(this);
		img_lb.setOnClickListener(this);
		img_xx.setOnClickListener(this);
		txt_smrz.setOnClickListener(this);
		txt_lb.setOnClickListener(this);
		txt_xx.setOnClickListener(this);
		lin_smrz.setOnClickListener(this);
		lin_lb.setOnClickListener(this);
		lin_xx.setOnClickListener(this);

		txt_usn = (TextView) findViewById(Helper.getResId(activity, "txt_usn"));
		txt_userid = (TextView) findViewById(Helper.getResId(activity, "txt_userid"));
		txt_MZBSel = (TextView) findViewById(Helper.getResId(activity, "txt_MZBsel"));
		img_bt_pay = (ImageView) findViewById(Helper.getResId(activity, "img_bt_pay"));

		txt_upgrade = (TextView) findViewById(Helper.getResId(activity, "txt_upgrade"));
		txt_changepsd = (TextView) findViewById(Helper.getResId(activity, "txt_changepsd"));
		txt_otherusn = (TextView) findViewById(Helper.getResId(activity, "txt_otherusn"));
		txt_payrecord = (TextView) findViewById(Helper.getResId(activity, "txt_payrecord"));
		txt_ver = (TextView) findViewById(Helper.getResId(activity, "txt_ver"));
		lin_upgrade = (RelativeLayout) findViewById(Helper.getResId(activity, "lin_upgrade"));
		lin_changepsd = (RelativeLayout) findViewById(Helper.getResId(activity, "lin_changepsd"));
		lin_otherusn = (RelativeLayout) findViewById(Helper.getResId(activity, "lin_otherusn"));
		lin_payrecord = (RelativeLayout) findViewById(Helper.getResId(activity, "lin_payrecord"));
		webView = (WebView) findViewById(Helper.getResId(activity, "webView_n"));
		webView1 = (WebView) findViewById(Helper.getResId(activity, "webView1"));
		txt_exit.setOnClickListener(this);
		img_bt_pay.setOnClickListener(this);
		txt_usn.setOnClickListener(this);
		txt_MZBSel.setOnClickListener(this);
		txt_upgrade.setOnClickListener(this);
		txt_changepsd.setOnClickListener(this);
		txt_otherusn.setOnClickListener(this);
		lin_upgrade.setOnClickListener(this);
		lin_changepsd.setOnClickListener(this);
		lin_otherusn.setOnClickListener(this);

		lin_payrecord.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Ids are resolved by name at click time through Helper, so the ids compared here must
		// match the names used when binding in initView.
		if (v.getId() == Helper.getResId(activity, "img_back") || v.getId() == Helper.getResId(activity, "lin_back")) {
			activity.finish();
		} else if (v.getId() == Helper.getResId(activity, "txt_exit")) {
			activity.finish();
		} else if (v.getId() == Helper.getResId(activity, "img_zxtw")) {
			// Each child fragment gets a fixed message code on its handler before it is shown; for
			// example the purchase screen and the pay record screen both get 13.
			OnlineQFrag frag = new OnlineQFrag();
			frag.handler.sendEmptyMessage(1);
			startFragment(frag);
		} else if (v.getId() == Helper.getResId(activity, "img_bt_pay")) {
			BuoyMZPayFrag buoyMZPayFrag = new BuoyMZPayFrag();
			buoyMZPayFrag.handler.sendEmptyMessage(13);
			startFragment(buoyMZPayFrag);
		} else if (v.getId() == Helper.getResId(activity, "lin_payrecord") || v.getId() == Helper.getResId(activity, "txt_payrecord")) {
			BuoyPayRecordFrag buoyPayRecordFrag = new BuoyPayRecordFrag();
			buoyPayRecordFrag.handler.sendEmptyMessage(13);
			startFragment(buoyPayRecordFrag);
		} else if (v.getId() == Helper.getResId(activity, "lin_upgrade") || v.getId() == Helper.getResId(activity, "txt_upgrade")) {
			// Account routing: isauto 1 with bstatus "false" opens binding with code 7, and with
			// "true" opens upgrade with code 9; isauto 0 with "false" opens binding with code 8,
			// and with "true" only refreshes the label.
			if (GameSDK.account.getIsauto() == 1) {
				//判断此设备是否绑定，才是升级还是绑定
				if (GameSDK.account.getIsauto() == 1 && GameSDK.account.getBstatus().equals("false")) {
					BuoyBindFrag buoyBindFrag = new BuoyBindFrag();
					buoyBindFrag.handler.sendEmptyMessage(7);
					startFragment(buoyBindFrag);
				}
				if (GameSDK.account.getIsauto() == 1 && GameSDK.account.getBstatus().equals("true")) {
					BuoyUpgradeFrag buoyUpgradeFrag = new BuoyUpgradeFrag();
					buoyUpgradeFrag.handler.sendEmptyMessage(9);
					startFragment(buoyUpgradeFrag);
				}
			}
			if (GameSDK.account.getIsauto() == 0) {
				if (GameSDK.account.getIsauto() == 0 && GameSDK.account.getBstatus().equals("true")) {
					txt_upgrade.setText("已绑定");
				}

				//判断此设备是否绑定，才是升级还是绑定
				if (GameSDK.account.getIsauto() == 0 && GameSDK.account.getBstatus().equals("false")) {
					BuoyBindFrag buoyBindFrag = new BuoyBindFrag();
					buoyBindFrag.handler.sendEmptyMessage(8);
					startFragment(buoyBindFrag);
				}
			}
		} else if (v.getId() == Helper.getResId(activity, "lin_changepsd") || v.getId() == Helper.getResId(activity, "txt_changepsd")) {
			// Only isauto 0 accounts may change password; others get a dialog whose confirm
			// action, from getCallBacks(1), opens binding or upgrade based on bstatus.
			if (GameSDK.account.getIsauto() == 0) {
				BuoyChangePsdFrag buoyChangePsdFrag = new BuoyChangePsdFrag();
				buoyChangePsdFrag.handler.sendEmptyMessage(4);
				startFragment(buoyChangePsdFrag);
			} else {
				DialogUtil.DialogCallBack[] callBacks = getCallBacks(1);
				DialogUtil.showNormalDialog(activity,
						getResources().getString(Helper.getResStr(activity, "bind_dialog_notice_str")),
						callBacks, 2);
			}
		} else if (v.getId() == Helper.getResId(activity, "lin_otherusn") || v.getId() == Helper.getResId(activity, "txt_otherusn")) {
			// These shared flags are set before the dialog opens, so they stay changed even if the
			// user cancels.
			sdk.is_MZBsel = false;
			sdk.isBuoyChange = true;
			DialogUtil.DialogCallBack[] callBacks = getCallBacks(2);
			DialogUtil.showNormalDialog(activity,
					getResources().getString(Helper.getResStr(activity, "buoy_change_dialog_notice_str")),
					callBacks, 1);
		} else if (v.getId() == Helper.getResId(activity, "lin_smrz") || v.getId() == Helper.getResId(activity, "img_smrz") || v.getId() == Helper.getResId(activity, "txt_smrz")) {
			BuoyRealNameFrag buoyRealNameFrag = new BuoyRealNameFrag();
			buoyRealNameFrag.handler.sendEmptyMessage(0);
			startFragment(buoyRealNameFrag);
		} else if (v.getId() == Helper.getResId(activity, "lin_lb") || v.getId() == Helper.getResId(activity, "img_lb") || v.getId() == Helper.getResId(activity, "txt_lb")) {
			PackectFrag packectFrag = new PackectFrag();
			packectFrag.handler.sendEmptyMessage(2);
			startFragment(packectFrag);
		} else if (v.getId() == Helper.getResId(activity, "lin_xx") || v.getId() == Helper.getResId(activity, "img_xx") || v.getId() == Helper.getResId(activity, "txt_xx")) {
			// The badge and the shared flag are cleared together, so reopening this screen keeps
			// the badge hidden until the page calls getMessagesNum again.
			txt_news_num.setVisibility(View.GONE);
			sdk.hasMsg = false;
			NewsCenterFrag frag = new NewsCenterFrag();
			frag.handler.sendEmptyMessage(3);
			startFragment(frag);
		}
	}

	/**
	 * Origin codes: 1 returns to the gift-pack fragment, 0 and 23 close the activity, and any
	 * other value makes back do nothing.
	 */
	private void goback() {
		Util_G.debug("------------------" + comeFrom);
		if (comeFrom == 1) {
			PackectFrag frag = new PackectFrag();
			startFragment(frag);
		} else if (comeFrom == 0) {
			activity.finish();
		} else if (comeFrom == 23) {
			activity.finish();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only codes below 100 are treated as origin codes; every message is still passed on to
		// the base class.
		if (msg.what < 100) {
			comeFrom = msg.what;
		}
		return super.handleMessage(msg);
	}


	// 提供给webview页面调用的JS接口
	private class Contact {
		@JavascriptInterface
		public void getMessagesNum() {
			// Bridge methods are called off the UI thread, so the view change is posted with
			// runOnUiThread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdk.hasMsg = true;
					txt_news_num.setVisibility(View.VISIBLE);

				}
			});
		}


		@JavascriptInterface
		public String getUserAccountId() {
			return GameSDK.account.getUserid();
		}

		@JavascriptInterface
		public String getUsername() {
			return GameSDK.account.getUsn();
		}


		@JavascriptInterface
		public String getGameId() {
			return sdk.gameId;
		}

		//手机号码，没有就传空字符串
		@JavascriptInterface
		public String getPhoneNum() {
			// Returns an empty string rather than null when the account has no phone number, so
			// the page always gets a string.
			String phoneNum = "";
			if (GameSDK.account.getPnum() != null) {
				phoneNum = GameSDK.account.getPnum();
			}
			return phoneNum;
		}

		@JavascriptInterface
		public String getGameAccountInfo() {
			// If put throws, the exception is only printed and the page receives whatever keys
			// were added before the failure.
			JSONObject json = new JSONObject();
			try {
				json.put("device_id", sdk.deviceId);
				json.put("packet_id", sdk.packetId);
				json.put("game_id", sdk.gameId);
				json.put("ver", "4.0.0");
				json.put("user_id", GameSDK.account.getUserid());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json.toString();
		}

		@JavascriptInterface
		public String getGameAccountUpdate() {
			// Builds the same kind of JSON as getGameAccountInfo but with the current username and
			// password in place of the device and packet ids.
			JSONObject json = new JSONObject();
			try {
				json.put("game_id", sdk.gameId);
				json.put("ver", "4.0.0");
				json.put("user_id", GameSDK.account.getUserid());
				json.put("old_username", GameSDK.account.getUsn());
				json.put("old_password", GameSDK.account.getPsd());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json.toString();
		}

		@JavascriptInterface
		public void changeUser() {
			// Runs the same logout sequence as the confirm action of getCallBacks(2): reset
			// comeFrom, remove the floating view, close the activity, then notify logout.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdk.info.setComeFrom(0);
					Util_G.debug("监控跟踪悬浮按钮切换账号回调方法");
					GameSDK.floatManager.removeView();
					activity.finish();
					sdk.notifyLogoutSuccess();
					Util_G.debug("切换账号成功");
				}
			});

		}
	}

	/**
	 * Returns a two-slot array, with confirm at index 0 and a no-op cancel at index 1; num 1
	 * routes to bind or upgrade, num 2 logs out, and any other num makes confirm do nothing.
	 */
	private DialogUtil.DialogCallBack[] getCallBacks(final int num) {
		DialogUtil.DialogCallBack[] callBacks = new DialogUtil.DialogCallBack[2];
		DialogUtil.DialogCallBack positive = new DialogUtil.DialogCallBack() {
			@Override
			public void callBack() {
				if (num == 1) {
					// Unlike the onClick path, binding opened here gets no message code, while
					// upgrade still gets 9.
					if (GameSDK.account.getBstatus().equals("false")) {
						BuoyBindFrag buoyBindFrag = new BuoyBindFrag();
						startFragment(buoyBindFrag);
					}
					if (GameSDK.account.getBstatus().equals("true")) {
						BuoyUpgradeFrag buoyUpgradeFrag = new BuoyUpgradeFrag();
						buoyUpgradeFrag.handler.sendEmptyMessage(9);
						startFragment(buoyUpgradeFrag);
					}
				}
				if (num == 2) {
					// comeFrom is reset to 0 and the floating view is removed before the activity
					// finishes and logout is notified.
					sdk.info.setComeFrom(0);
					Util_G.debug("监控跟踪悬浮按钮切换账号回调方法");
					GameSDK.floatManager.removeView();
					activity.finish();
					sdk.notifyLogoutSuccess();
					Util_G.debug("切换账号成功");
				}
			}
		};
		DialogUtil.DialogCallBack negative = new DialogUtil.DialogCallBack() {
			@Override
			public void callBack() {
			}
		};
		callBacks[0] = positive;
		callBacks[1] = negative;
		return callBacks;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			//返回键按来源页面处理
			case KeyEvent.KEYCODE_BACK:
				goback();
				break;
			default:
				break;
		}
		// Always returns false, even for back, so the key is not reported as consumed to the
		// caller.
		return false;
	}
}
