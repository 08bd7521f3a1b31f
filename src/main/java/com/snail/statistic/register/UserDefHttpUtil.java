/*
 * pause, resume and event each build one form with a type field and shared fields; post then
 * starts a new thread that reads config.ini from the assets again for every report and posts the
 * form to its address. Failures at any step are only logged.
 */
package com.snail.statistic.register;

import android.content.Context;

import com.sdk.utils.IniReader;
import com.snail.util.HttpUtil;
import com.snail.util.LogUtil;
import com.snail.util.SnailUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ad reports (game paused, resumed, custom ad event), posted on a background thread to the address
 * in the app's config.ini, [AdCollect] url.
 */
public class UserDefHttpUtil {
	private static final String TAG = "SnailSDK";

	public static void pause(Context context, String mediaId, String account, String gameId, String resolution) {
		post(context, report("pause", mediaId, account, gameId, resolution));
	}

	public static void resume(Context context, String mediaId, String account, String gameId, String resolution) {
		post(context, report("resume", mediaId, account, gameId, resolution));
	}

	public static void event(Context context, String event, String mediaId, String account, String gameId,
			String resolution, String platform) {
		// event adds its own fields after the shared ones, in put order.
		Map<String, String> form = report("event", mediaId, account, gameId, resolution);
		form.put("event", event);
		form.put("platform", platform);
		post(context, form);
	}

	private static Map<String, String> report(String type, String mediaId, String account, String gameId,
			String resolution) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("type", type);
		form.put("mediaId", mediaId);
		form.put("account", account);
		form.put("gameId", gameId);
		form.put("resolution", resolution);
		form.put("deviceId", SnailUtil.getUUID());
		// Time of building the report, not of posting it.
		form.put("time", String.valueOf(System.currentTimeMillis()));
		return form;
	}

	private static void post(final Context context, final Map<String, String> form) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A missing file throws and is caught below; a missing section or key gives
					// "", which ends the report unsent.
					String url = new IniReader(context, "config.ini", true).getValue("AdCollect", "url", "");
					if (url.length() == 0) {
						LogUtil.e(TAG, "config.ini has no [AdCollect] url, ad " + form.get("type") + " not sent");
						return;
					}
					// The server's answer is ignored; only exceptions are noticed.
					HttpUtil.postForm(url, form);
				} catch (Exception e) {
					LogUtil.e(TAG, "ad " + form.get("type") + " not sent: " + e);
				}
			}
		}).start();
	}
}
