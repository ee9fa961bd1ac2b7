/*
 * Builds a payment order as JSON, Base64-encodes it onto a server order URL picked by the pay way,
 * and loads that URL in a WebView that drives the rest of the payment. handleMessage must set the
 * pay way before onActivityCreated runs initView and then initData. The WebViewClient watches
 * loaded resources. A result URL carrying pay_no starts reportJRTT, which asks the server for the
 * order state, while an Alipay return URL counts as success at once. Both success paths notify the
 * SDK and send purchase events to each tracker whose flag is "1", guarded by the shared
 * is_reported field, and onPause repeats the state query while an order number is known but
 * nothing has been reported.
 */
package zty.sdk.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobads.action.BaiduAction;
import com.bytedance.applog.GameReportHelper;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.kwai.monitor.log.TurboAgent;
import com.qq.gdt.action.GDTAction;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.alipay.Base64;
import zty.sdk.game.Constants;
import zty.sdk.game.GameSDK;
import zty.sdk.listener.GetPayNoStateListener;
import zty.sdk.model.PayNoState;
import zty.sdk.utils.Helper;
import zty.sdk.utils.Rsa;
import zty.sdk.utils.StringUtil;
import zty.sdk.utils.Util_G;

@SuppressLint("SetJavaScriptEnabled")
public class WebWXPayFrag extends BaseFragment  {

	/**
	 * Bound in initView; initData uses it straight away, so initView has to run first.
	 */
	private WebView webView;
	/**
	 * Set only by handleMessage; initData calls payway.equals, so a value must be in place before
	 * onActivityCreated.
	 */
	private String payway;
	/**
	 * Order number parsed from a result URL; it stays null until such a URL loads, and onPause
	 * checks it before querying.
	 */
	private String pay_no;
    /**
     * Turns true once a success has been reported; read by the Alipay return path, reportJRTT and
     * onPause, and set back to false when the server answers that the order is unpaid.
     */
    private Boolean is_reported = false;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout id is looked up by name at runtime; attachToRoot is false because the
		// fragment framework attaches the returned view.
		return inflater.inflate(Helper.getLayoutId(activity, "webwx_pay"), container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData reads webView, so the view lookup must come first.
		initView();
		initData();
	}

	
	private void initData() {
		JSONObject payRequest = new JSONObject();
		try {
			payRequest.put("level", sdk.level);
			payRequest.put("game_server_id", sdk.serverId);
			payRequest.put("tradeID", "");
			// tradeID is always empty and ver is fixed, in both branches below.
			payRequest.put("ver","4.0.0");
			
			// The two branches send different key sets: camelCase keys (amount, username,
			// chargeWay, gameId) when isMzCharge, snake_case keys (total_fee, user_id, payway,
			// game_id) otherwise. The sign is the MD5 of gameId, packetId, user name, amount and a
			// fixed suffix joined with no separators, e.g. gameId 12, packetId 3, user "u", amount
			// 6 hash "123u6" followed by the suffix.
			if (sdk.isMzCharge) {
				String sign=Rsa.getMD5(String.valueOf(sdk.gameId)+sdk.packetId+ GameSDK.account.getUsn()+sdk.mzcharge+ "SIGN_KEY_PLACEHOLDER", "UTF-8");
				Util_G.debug("sign="+sign);
				payRequest.put("sign",sign);	
				payRequest.put("ratio", sdk.ratio);
				payRequest.put("amount", sdk.mzcharge);
				payRequest.put("username", GameSDK.account.getUsn());
				// The coin name is percent-encoded as UTF-8 before it goes into the JSON, so the
				// object holds escapes rather than raw characters.
				payRequest.put("coin_name", URLEncoder.encode("拇指币", "UTF-8"));
				payRequest.put("cp_verify_host", sdk.cp_verify_host);
				payRequest.put("thirPayId","");
				payRequest.put("chargeWay", payway);
				payRequest.put("gameId", sdk.gameId);
				payRequest.put("deviceId", sdk.deviceId);
				payRequest.put("packetId", sdk.packetId);
				payRequest.put("role_id", sdk.role_id);
				
			} else {
				String sign=Rsa.getMD5(String.valueOf(sdk.gameId)+sdk.packetId+ GameSDK.account.getUsn()+sdk.requestAmount+ "SIGN_KEY_PLACEHOLDER", "UTF-8");
				Util_G.debug("sign="+sign);
				payRequest.put("sign",sign);	
				payRequest.put("total_fee", sdk.requestAmount);
				payRequest.put("ratio", sdk.ratio);
				payRequest.put("coin_name", URLEncoder.encode(sdk.coinName, "UTF-8"));
				payRequest.put("cp_verify_host", sdk.cp_verify_host);
				payRequest.put("cp_order_id", sdk.cpOrderId);
				payRequest.put("user_id", GameSDK.account.getUsn());
				payRequest.put("payway", payway);
				payRequest.put("game_id", sdk.gameId);
				payRequest.put("device_id", sdk.deviceId);
				payRequest.put("packet_id", sdk.packetId);
				payRequest.put("role_id", sdk.role_id);
			}
		} catch (Exception e) {
		}
		// Runs even when building the request threw, since the catch above is empty; whatever
		// fields were put before the failure are sent.
		webView.getSettings().setJavaScriptEnabled(true);
		 webView.getSettings().setSupportZoom(true);
		 webView.getSettings().setBuiltInZoomControls(true);
		// Stays null for a payway other than the three below, and string concatenation then turns
		// it into the text "null" ahead of the encoded order.
		String api = null;
		
		 // Each endpoint passes isMzCharge as 1 or 0 and ends with an open payorderjson= parameter
		 // that the Base64 order fills.
		 if (payway.equals("wxofficialpay")) {
			if (sdk.isMzCharge) {
			
				api = Constants.SERVER_URL+"/wxofficial/order.do?isMzCharge=1&payorderjson=";
			}else{
				
				api = Constants.SERVER_URL+"/wxofficial/order.do?isMzCharge=0&payorderjson=";
			}
				
			 }else if (payway.equals("bbnwxpay")) { 
				 if (sdk.isMzCharge) {
						api = Constants.SERVER_URL+"/param/ThirdPay/CreateOrder.jsp?isMzCharge=1&payorderjson=";
				} else {
					api = Constants.SERVER_URL+"/param/ThirdPay/CreateOrder.jsp?isMzCharge=0&payorderjson=";
				}
					
			 }else if (payway.equals("fk_wx_pay")) { 
				 if (sdk.isMzCharge) {
						api = Constants.SERVER_URL+"/feike/pay/wap/wx.do?isMzCharge=1&payorderjson=";
				} else {
					api = Constants.SERVER_URL+"/feike/pay/wap/wx.do?isMzCharge=0&payorderjson=";
				}
					
			 }
		
		Util_G.debug("请求地址是：" + api + payRequest.toString());
		
		// The JSON text is turned into bytes with the platform default charset, then
		// Base64-encoded and appended as the payorderjson value.
		webView.loadUrl(api
				+ Base64.encode(payRequest.toString().getBytes()));
		Util_G.debug(api
				+ Base64.encode(payRequest.toString().getBytes()));
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
	        @Override
	        public void onLoadResource(WebView view, String url) {
	            super.onLoadResource(view, url);
	            // Every resource the page loads comes through here. A URL containing
	            // result.do?pay_no can appear more than once, so reportJRTT may be called
	            // repeatedly; its is_reported check stops it after a success.
	            if (url.contains("result.do?pay_no")){
	            	pay_no = StringUtil.getDataPayNo("pay_no", url);
                    reportJRTT();
	            }
	            // 判断支付宝h5支付是否成功
				if (url.contains("alipay/return_url_sdk2") && !is_reported) {
					is_reported = true;

	            	sdk.notifyPaySuccess(GameSDK.getOkInstance().coinName,GameSDK.getOkInstance().requestAmount);
	            	
	            	// Each tracker is gated by its own flag equal to "1", and each enabled one
	            	// also calls reportCostS, so with two flags on, e.g. JRTT and KS, reportCostS
	            	// runs twice.
	            	if (GameSDK.getOkInstance().sendJRTTFlag.equals("1")) {//今日头条
	            		Util_G.debug("今日头条上报数据-支付");
	            		Util_G.debug("支付coinName："+GameSDK.getOkInstance().coinName+"  requestAmount："+GameSDK.getOkInstance().requestAmount);
		            	GameReportHelper.onEventPurchase("游戏支付", GameSDK.getOkInstance().coinName, GameSDK.getOkInstance().coinName,
		            			GameSDK.getOkInstance().requestAmount, "官方-支付宝","RMB", true, GameSDK.getOkInstance().requestAmount);
		            	GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
					}
				
	            	if (GameSDK.getOkInstance().sendGDTFlag.equals("1")) {//广点通
	            		try {
	            			JSONObject actionParam = new JSONObject();
	            			// GDT gets the amount times 100, e.g. requestAmount 6 is sent as 600.
	            			actionParam.put("value", sdk.requestAmount * 100);
	            			actionParam.put("name", sdk.coinName);
	            			actionParam.put("payType", "官方-支付宝");
	            			GDTAction.logAction("PURCHASE",actionParam);
	            			Util_G.debug("广点通上报数据-支付");
	            			GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
	            	
	            	if (GameSDK.getOkInstance().sendALHCFlag.equals("1")) {//阿里汇川
	            		GismSDK.onEvent(
								GismEventBuilder.onPayEvent()
										// 是否支付成功
										.isPaySuccess(true)
										// 交易金额
										.payAmount(sdk.requestAmount)
										// 商品名
										.contentName(sdk.coinName)
										// 支付渠道
										.payChannelName("官方-支付宝")
										// 币种
										.moneyType("RMB")
										// 构建参数
										.build()
										);
	            		Util_G.debug("阿里汇川上报数据-支付");
	            		GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
					}
	            	
	            	if (GameSDK.getOkInstance().sendKSFlag.equals("1")) {//快手
	            		TurboAgent.onPay(GameSDK.getOkInstance().requestAmount);
	            		Util_G.debug("快手上报数据-支付");	
	            		GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
	            	}
	            	
	            	if (GameSDK.getOkInstance().sendBAIDUFlag.equals("1")) {//百度
	            		JSONObject actionParam = new JSONObject();
						try {
							actionParam.put("purchase_money", sdk.requestAmount);
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Called even if the put above threw, in which case the object sent is
						// empty.
						BaiduAction.logAction("PURCHASE", actionParam);
	            		Util_G.debug("百度上报数据-支付");	
	            		GameSDK.reportCostS(activity, sdk.requestAmount);
					}
	            	
	            
	            }
	        }

	        @Override
	        public void onPageFinished(WebView view, String url) {
	            super.onPageFinished(view, url);
	        }
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// weixin pay URLs are handed to an outside app through ACTION_VIEW. For
				// wxofficialpay the activity stays open after launching it; for the other pay ways
				// it finishes. With no com.tencent.mm package installed, the activity shows a
				// toast, finishes, and returns false so the WebView handles the URL itself.
				if (url.contains("weixin://wap/pay?")) {
					if (payway.equals("wxofficialpay")) {
						Util_G.debug(url);

						if (isWeixinAvilible(activity)) {
							final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
						} else {
							sdk.makeToast("当前手机没有安装微信，请安装微信后重试!");
							activity.finish();
							return false;
						}
					}else {
						Util_G.debug(url);

						if (isWeixinAvilible(activity)) {
							final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

							startActivity(intent);
							activity.finish();
						} else {
							sdk.makeToast("当前手机没有安装微信，请安装微信后重试!");
							activity.finish();
							
							return false;
						}	
					}
					// true keeps the WebView from loading the weixin URL after the intent is sent.
					return true;
					
				}else if (url.contains("hm://close")) {  
                    String Surl = url.toString();  
                    Util_G.debug("--------------" + Surl);  
                    activity.finish();  
				}else if (payway.equals("fk_wx_pay")) {
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

					startActivity(intent);
					activity.finish();
					 webView.loadUrl(url);
					return true;	
				}
				// false lets the WebView load the URL in the normal way.
				return false;
			}
		});
	}

    /**
     * Runs the server query only while nothing has been reported. GetSucc reports for state
     * "true", leaves is_reported false for "false", and ignores a null or other state; GetError
     * shows the message as a toast.
     */
    private void reportJRTT() {

        if (!is_reported) {
            sdk.getPayNoState(pay_no, new GetPayNoStateListener() {

                @Override
                public void GetError(int errorCode, String errorMessage) {
                    sdk.makeToast(errorMessage);
                }

                @Override
                public void GetSucc(PayNoState state) {
                    if (state.getPayState() != null) {
                        // Checked again because the answer arrives later, and an earlier query or
                        // the Alipay path may have reported in the meantime.
                        if (state.getPayState().equals("true") && !is_reported) {
                            is_reported = true;
                            Util_G.debug("查询订单状态:true");
                            sdk.notifyPaySuccess(GameSDK.getOkInstance().coinName,GameSDK.getOkInstance().requestAmount);

                            if (GameSDK.getOkInstance().sendJRTTFlag.equals("1")) {
                                Util_G.debug("今日头条上报数据-支付");
                                Util_G.debug("支付coinName："+GameSDK.getOkInstance().coinName+"  requestAmount："+GameSDK.getOkInstance().requestAmount);
                                // Same tracker sequence as the Alipay return path, differing in
                                // the channel label and the zsyReportPay call at the end.
                                GameReportHelper.onEventPurchase("游戏支付", GameSDK.getOkInstance().coinName, GameSDK.getOkInstance().coinName,
                                        GameSDK.getOkInstance().requestAmount, "官方-微信","RMB", true, GameSDK.getOkInstance().requestAmount);
                                GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
                            }

                            if (GameSDK.getOkInstance().sendGDTFlag.equals("1")) {//广点通
                                try {
                                    JSONObject actionParam = new JSONObject();
                                    actionParam.put("value", sdk.requestAmount * 100);
                                    actionParam.put("name", sdk.coinName);
                                    actionParam.put("payType", "官方-微信");
                                    GDTAction.logAction("PURCHASE",actionParam);
                                    Util_G.debug("广点通上报数据-支付");
                                    GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (GameSDK.getOkInstance().sendALHCFlag.equals("1")) {//阿里汇川
                                GismSDK.onEvent(
                                        GismEventBuilder.onPayEvent()
                                                // 是否支付成功
                                                .isPaySuccess(true)
                                                // 交易金额
                                                .payAmount(sdk.requestAmount)
                                                // 商品名
                                                .contentName(sdk.coinName)
                                                // 支付渠道
                                                .payChannelName("官方-微信")
                                                // 币种
                                                .moneyType("RMB")
                                                // 构建参数
                                                .build()
                                );
                                Util_G.debug("阿里汇川上报数据-支付");
                                GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
                            }

                            if (GameSDK.getOkInstance().sendKSFlag.equals("1")) {//快手
                                TurboAgent.onPay(GameSDK.getOkInstance().requestAmount);
                                Util_G.debug("快手上报数据-支付");
                                GameSDK.reportCostS(activity, GameSDK.getOkInstance().requestAmount);
                            }

                            if (GameSDK.getOkInstance().sendBAIDUFlag.equals("1")) {//百度
                                JSONObject actionParam = new JSONObject();
                                try {
                                    actionParam.put("purchase_money", sdk.requestAmount);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                BaiduAction.logAction("PURCHASE", actionParam);
                                Util_G.debug("百度上报数据-支付");
                                GameSDK.reportCostS(activity, sdk.requestAmount);
                            }

                            // Made only on this server-confirmed path, once per reported payment.
                            GameSDK.zsyReportPay(activity);
                        } else if (state.getPayState().equals("false")){
                            is_reported = false;
                            Util_G.debug("查询订单状态:false");
                        }
                    }
                }
            });
        }
    }

    private void initView() {
		// The WebView id is also found by resource name.
		webView = (WebView) findViewById(Helper.getResId(activity, "webwxpay"));
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only what values below 100 are looked at: 6, 7 and 4 pick a pay way, other values leave
		// payway as it was, and every message is still passed to super.
		if (msg.what < 100) {

			if (msg.what == 6) {
				payway = "bbnwxpay";
			}else if (msg.what == 7) {
				payway = "wxofficialpay";
			}else if (msg.what == 4) {
				payway = "fk_wx_pay";
			}
		}

		return super.handleMessage(msg);
	}
	
	/**
	 * Scans the installed package list for com.tencent.mm and returns true on the first match; a
	 * null list or no match gives false.
	 */
	public static boolean isWeixinAvilible(Context context) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				final String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

    @Override
    public void onPause() {
        super.onPause();
        // Leaving for the outside payment app pauses the fragment, so the query runs here when no
        // success has been reported and a non-empty pay_no exists; otherwise the empty branch does
        // nothing.
        if (is_reported || pay_no == null || pay_no.equals("")) {
        } else {
            Util_G.debug("执行onPause查询订单并上报");
            reportJRTT();
        }
    }
}
