/*
 * Process-wide singleton that starts a WXPayAsyncTask for each payment request and routes failures
 * to the caller's ActivityCallback. Both payResponse and callback are shared with the task, which
 * reads them after sendRequest returns.
 */
package com.lanvorio.sdk.wx;

import android.content.Context;

import com.lanvorio.sdk.common.ThirdInfo;

public class WXPayManager {

	private static WXPayManager instance = null;
	ActivityCallback callback;

	private WXPayManager(){

	}

	public static WXPayManager getInstance() {
		// Creation is locked on the class, so concurrent first calls create only one instance.
		synchronized (WXPayManager.class) {
			if (instance == null) {
				instance = new WXPayManager();
			}
		}
		return instance;
	}
	String payResponse;
	public void sendRequest(final Context context,final ThirdInfo thirdInfo, ActivityCallback callback) {

		// The callback is stored before the task starts because onPostExecute and notifyFailure
		// read it; a later request replaces it.
		this.callback = callback;
		WXPayAsyncTask payAsyncTask = new WXPayAsyncTask(this, thirdInfo, context);
		payAsyncTask.execute();

	}


	final void notifyFailure(String msg) {
		
		// Failures carry no payment id, only the code string as the message.
		callback.payResult(null, false, msg);
	}

}
