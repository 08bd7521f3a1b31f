/*
 * Each public method fills an ordered form, adds the device id for the calls that take one, and
 * hands it to call, which does the network work on a new thread per request. The callback
 * therefore runs on that background thread, never on the caller's. Set the address with
 * initRegisterServerAddress before calling, since call reads it when each request starts.
 */
package com.snail.statistic.register;

import android.content.Context;
import android.util.Log;

import com.snail.util.HttpUtil;
import com.snail.util.SnailUtil;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account registration calls. Each posts its values as a form to <address>/<call name> on a
 * background thread; the server's answer goes to onFinish when its retcode is 0, else its message
 * (or the I/O error) to onError. Debug mode logs each call and answer.
 */
public class RegWebServiceNewClient {
	private static final String TAG = "SnailReg";

	private boolean debug = false;
	/**
	 * Null until initRegisterServerAddress; call joins it with "/" and the call name.
	 */
	private String address = null;

	public void setDebugModel(boolean isDebug) {
		debug = isDebug;
	}

	public void initRegisterServerAddress(String url) {
		address = url;
	}

	public void OneKeyRegisterServlet(Context context, String channelId, String accessId, String accessPasswd,
			String accessType, String accessKey, String gameId, RegisterCallback callback) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("channelId", channelId);
		form.put("accessId", accessId);
		form.put("accessPasswd", accessPasswd);
		form.put("accessType", accessType);
		form.put("accessKey", accessKey);
		form.put("gameId", gameId);
		// Only OneKeyRegisterServlet, commonRegister and mobileRegister add deviceId;
		// accountActive does not.
		form.put("deviceId", SnailUtil.getUUID());
		call("OneKeyRegisterServlet", form, callback);
	}

	public void accountActive(String account, String actKey, String gameId, String serverId,
			RegisterCallback callback) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("account", account);
		form.put("actKey", actKey);
		form.put("gameId", gameId);
		form.put("serverId", serverId);
		call("accountActive", form, callback);
	}

	public void commonRegister(Context context, String mobile, String password, String accessId,
			String accessPassword, String accessType, String accessSeed, String gameId, String channelId,
			String mobileNo, RegisterCallback callback) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("mobile", mobile);
		form.put("password", password);
		form.put("accessId", accessId);
		form.put("accessPassword", accessPassword);
		form.put("accessType", accessType);
		form.put("accessSeed", accessSeed);
		form.put("gameId", gameId);
		form.put("channelId", channelId);
		form.put("mobileNo", mobileNo);
		form.put("deviceId", SnailUtil.getUUID());
		call("commonRegister", form, callback);
	}

	public void mobileRegister(Context context, String mobile, String password, String smsCode, String accessId,
			String accessPassword, String accessType, String accessSeed, String gameId, String channelId,
			RegisterCallback callback) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("mobile", mobile);
		form.put("password", password);
		form.put("smsCode", smsCode);
		form.put("accessId", accessId);
		form.put("accessPassword", accessPassword);
		form.put("accessType", accessType);
		form.put("accessSeed", accessSeed);
		form.put("gameId", gameId);
		form.put("channelId", channelId);
		form.put("deviceId", SnailUtil.getUUID());
		call("mobileRegister", form, callback);
	}

	private void call(final String name, final Map<String, String> form, final RegisterCallback callback) {
		// URL and debug flag are copied when the call starts, so changing them later leaves
		// running calls alone; with address A, accountActive posts to A/accountActive.
		final String url = address + "/" + name;
		final boolean log = debug;
		// One new thread per call with no limit or queue, so calls can finish out of order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (log) {
						Log.d(TAG, "POST " + url + " " + form);
					}
					String response = HttpUtil.postForm(url, form);
					if (log) {
						Log.d(TAG, name + " -> " + response);
					}
					JSONObject answer = new JSONObject(response);
					// A missing retcode reads as -1 and counts as an error: {"retcode":0} goes to
					// onFinish with the whole text, {"retcode":3,"retmsg":"x"} gives onError("x"),
					// and {"retcode":3} gives onError with the whole text.
					if (answer.optInt("retcode", -1) == 0) {
						callback.onFinish(response);
					} else {
						callback.onError(answer.optString("retmsg", response));
					}
				} catch (Exception e) {
					Log.e(TAG, name + " failed", e);
					// A failed post or text that is not JSON lands here; String.valueOf turns a
					// null message into "null".
					callback.onError(String.valueOf(e.getMessage()));
				}
			}
		}).start();
	}
}
