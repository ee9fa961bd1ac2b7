/*
 * Bridges the U8SDK plugin interface to the GameSDK library. initSDK reads game id, pay ratio and
 * AES settings from SDKParams and hooks pause/resume into U8SDK's activity callback. It also
 * registers a listener that forwards login, logout and pay events to U8SDK as numeric result
 * codes. The later calls (login, switchLogin, submitExtraData, pay and exitSDK) go to GameSDK
 * using the state that initSDK and login stored. submitExtraData also uploads an AES-encrypted,
 * MD5-signed role record through RoleDataSubmit, so initSDK must run first.
 */
package com.u8.sdk;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import mzyw.du.datas.AES;
import mzyw.du.datas.RoleDataSubmit;
import mzyw.du.datas.Rsa;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.game.GameSDK;
import zty.sdk.listener.ChangeAccountListener;
import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;

public class MZYWSDK{

	private static MZYWSDK instance;
	
	private String gameID;
	/**
	 * Stays 1 until initSDK reads MZYW_PAY_RATIO; pay passes it unchanged to GameSDK.startPay.
	 */
	private int payRatio = 1;
	private String aesSecret;
	private String apiKey;
	/**
	 * Empty until a login with a sign succeeds, so role data submitted before that carries an
	 * empty user_id.
	 */
	private String currUserID = "";
	
	/**
	 * Lazily created on first use with no locking.
	 */
	public static MZYWSDK getInstance() {
		if (null == instance) {
			instance = new MZYWSDK();
		}
		return instance;
	}
	
	public void initSDK(SDKParams data) {
		try {
			gameID = data.getString("ZTY_GAME_ID");
			payRatio = data.getInt("MZYW_PAY_RATIO");
			aesSecret = data.getString("ZTY_AES_SECRET");
			apiKey = data.getString("ZTY_AES_KEY");
			
			// Keeps GameSDK in step with the host activity's pause and resume.
			ActivityCallbackAdapter callback = new ActivityCallbackAdapter() {
				@Override
				public void onPause() {
					GameSDK.onPause(U8SDK.getInstance().getContext());
				}
				
				@Override
				public void onResume() {
					GameSDK.onResume(U8SDK.getInstance().getContext());
				}
			};

			U8SDK.getInstance().setActivityCallback(callback);

			GameSDK.initSDK(U8SDK.getInstance().getContext(),
					new GameSDKLoginListener() {
						@Override
						public void onLoginSucess(String time, String username,
								int userId, String sign) {

							Log.d("U8SDK", "login success. " + "username:" + username + ";" + "userId:" + userId);

							try {
								// A call with a null sign is reported as init success (code 1)
								// rather than as a login.
								if(sign == null){
									U8SDK.getInstance().onResult(1, "init success");
								}else{
									GameSDK.showFloat(U8SDK.getInstance().getContext());
									// Kept as a string for the role upload in subRoleInfo.
									currUserID = userId + "";
									JSONObject loginRet = new JSONObject();
									loginRet.put("username", username);
									loginRet.put("userid", userId);
									loginRet.put("timestamp", time);
									loginRet.put("sign", sign);

									// U8SDK receives username, userid, timestamp and sign as one
									// JSON string.
									U8SDK.getInstance().onLoginResult(loginRet.toString());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onLoginCancelled() {
							U8SDK.getInstance().onResult(5, "login canceled");
						}

						@Override
						public void onLogoutSucess() {
							U8SDK.getInstance().onLogout();
						}

						@Override
						public void onPaySucess(String orderInfo, int amount) {
							U8SDK.getInstance().onResult(10, "sdk pay success");
						}
					}, false);


		} catch (Exception e) {
			U8SDK.getInstance().onResult(2, "init failed." + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void login() {
		try {
			GameSDK.Login();
		} catch (Exception e) {
			U8SDK.getInstance().onResult(5, "login failed." + e.getMessage());
			e.printStackTrace();
		}
	}
    
    public void switchLogin() {
    	GameSDK.changeAccount(U8SDK.getInstance().getContext(),
				new ChangeAccountListener() {
					@Override
					public void changeSucc() {
						// A successful account change is reported to U8SDK as a logout;
						// changeError does nothing.
						U8SDK.getInstance().onLogout();
					}

					@Override
					public void changeError() {
					}
				});

    }
    
	public void submitExtraData(UserExtraData data) {
		// Only data types 2, 3 and 4 are forwarded; all other types are ignored.
		if (data.getDataType() == 4 || data.getDataType() == 2 || data.getDataType() == 3) {
			String serverId = data.getServerID() + "";
			int roleLevel = Integer.valueOf(data.getRoleLevel());
			String serverName = data.getServerName();
			String palyerName = data.getRoleName();

			GameSDK.setRoleInfo(serverId, serverName, palyerName, roleLevel);

			// GameSDK already has the role info at this point, so a JSON failure only skips the
			// upload.
			try {
				subRoleInfo(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void subRoleInfo(UserExtraData gameData) throws JSONException {

		String data = "";
		try {
			JSONObject gameDataJson = new JSONObject();

			gameDataJson.put("user_id", this.currUserID);
			gameDataJson.put("game_id", this.gameID);
			gameDataJson.put("ServerId", gameData.getServerID() + "");//服ID
			gameDataJson.put("ServerName", gameData.getServerName());//服名
			gameDataJson.put("RoleId", gameData.getRoleID());//角色ID
			gameDataJson.put("RoleName", gameData.getRoleName());//角色名称
			gameDataJson.put("RoleLevel", gameData.getRoleLevel());//角色等级
			gameDataJson.put("RoleVipLv", "0");//角色VIP等级
			// The single role object is sent wrapped in a JSON array.
			String gameDataJsonString = "[" + gameDataJson.toString()
					+ "]";
			// If UTF-8 encoding fails, data stays empty and an empty payload is still signed and
			// submitted.
			data = AES.getInstance(aesSecret, aesSecret).encrypt(
					gameDataJsonString.getBytes("UTF8"));
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		String game_id = this.gameID;
		String tool = "md5";

		// The sign input joins the two parts with no separator, for example "data=XYZapikey=K".
		String sign = Rsa.getMD5("data=" + data + "apikey=" + this.apiKey);

		RoleDataSubmit.setRoleInfo(data, game_id, tool, sign);
	}


    public void exitSDK() {
        
    	GameSDK.exit(U8SDK.getInstance().getContext(),
				new ExitListener() {

					@Override
					public void onExit(Object arg0) {
						// Confirming exit finishes the activity and then ends the whole process.
						U8SDK.getInstance().getContext().finish();
						System.exit(0);
					}
				}, new ExitQuitListener() {

					@Override
					public void onExitQuit(Object arg0) {

					}
				}, null);
    }
    
	public void pay(PayParams data) {
		try {
			String serverId = data.getServerId();
			String serverName = data.getServerName();
			String palyerName = data.getRoleName();
			String cpOderId = data.getOrderID();
			int money = data.getPrice();
			int ratio = this.payRatio;
			String goods = data.getProductName();

			GameSDK.startPay(U8SDK.getInstance().getContext(), serverId,
					data.getRoleId(), data.getRoleLevel(), serverName,
					palyerName, cpOderId, money, ratio, goods, null);

		} catch (Exception e) {
			// Any exception while starting payment is reported as code 11 with its message.
			U8SDK.getInstance().onResult(11, e.getMessage());
			e.printStackTrace();
		}
	}


}
