/*
 * Every form is built under the class lock that dataCollectionInit also holds, so one event never
 * mixes ids from two init calls, and send reads the address under the same lock. Posting runs off
 * the caller's thread; a failed post is only logged, never retried.
 */
package com.snail.statistic.log;

import android.content.Context;

import com.snail.SnailApp;
import com.snail.util.HttpUtil;
import com.snail.util.LogUtil;
import com.snail.util.SnailUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Statistics events. dataCollectionInit keeps the statistics address and the game's ids; from then
 * on each collect call posts one event form (event=..., the ids and the event's values) to that
 * address, in call order, on one background thread. Before dataCollectionInit there is no address
 * and events are dropped.
 */
public class SnailLog {
	private static final String TAG = "SnailLog";

	/**
	 * A single worker thread: posts go out one at a time in submission order, and a slow post
	 * holds back the rest.
	 */
	private static final ExecutorService sender = Executors.newSingleThreadExecutor();

	/**
	 * null means dataCollectionInit has not run; send drops events while this is null or empty.
	 */
	private static String mUrl = null;
	private static int mGameId = 0;
	private static int mServerId = 0;
	private static String mServerIp = "";
	private static String mAccount = "";
	private static String mRoleName = "";
	private static String mChannelId = "";
	private static String mResolution = "";

	public static void dataCollectionInit(int gameId, int serverId, String serverIp, String account,
			String roleName, String channelId, String url, String resolution) {
		// All eight fields change together under the lock, so event() never sees half of a new
		// set.
		synchronized (SnailLog.class) {
			mGameId = gameId;
			mServerId = serverId;
			mServerIp = serverIp;
			mAccount = account;
			mRoleName = roleName;
			mChannelId = channelId;
			mUrl = url;
			mResolution = resolution;
		}
		// Built after the lock is released; it already carries the new values and goes to the new
		// address.
		send(event("init"));
	}

	public static void collectStart(Context context) {
		send(event("start"));
	}

	public static void collectLogin(Context context, boolean isSuccess, int actTime) {
		Map<String, String> form = event("login");
		// Booleans go as "true" or "false", numbers as decimal text.
		form.put("isSuccess", String.valueOf(isSuccess));
		form.put("actTime", String.valueOf(actTime));
		send(form);
	}

	public static void collectLoginAgain(Context context, boolean isSuccess) {
		Map<String, String> form = event("loginAgain");
		form.put("isSuccess", String.valueOf(isSuccess));
		send(form);
	}

	public static void collectLogout(Context context, int actTime, int putTime) {
		Map<String, String> form = event("logout");
		form.put("actTime", String.valueOf(actTime));
		form.put("putTime", String.valueOf(putTime));
		send(form);
	}

	public static void collectCreateRole(Context context, int actTime) {
		Map<String, String> form = event("createRole");
		form.put("actTime", String.valueOf(actTime));
		send(form);
	}

	public static void collectOffLine(Context context, int actTime, int putTime) {
		Map<String, String> form = event("offline");
		form.put("actTime", String.valueOf(actTime));
		form.put("putTime", String.valueOf(putTime));
		send(form);
	}

	public static void collectLoadResource(Context context, boolean isSuccess) {
		Map<String, String> form = event("loadResource");
		form.put("isSuccess", String.valueOf(isSuccess));
		send(form);
	}

	public static void collectCustomEvent(Context context, int eventId, int actTime, String content) {
		Map<String, String> form = event("custom");
		form.put("eventId", String.valueOf(eventId));
		form.put("actTime", String.valueOf(actTime));
		// content goes into the form as given, null included.
		form.put("content", content);
		send(form);
	}

	public static void collectActivation(Context context) {
		send(event("activation"));
	}

	/** The event's form with the values kept by dataCollectionInit, as they are now. */
	private static synchronized Map<String, String> event(String name) {
		// LinkedHashMap keeps the fields in the order they are put.
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("event", name);
		form.put("gameId", String.valueOf(mGameId));
		form.put("serverId", String.valueOf(mServerId));
		form.put("serverIp", mServerIp);
		form.put("account", mAccount);
		form.put("roleName", mRoleName);
		form.put("channelId", mChannelId);
		form.put("resolution", mResolution);
		// Device and life-cycle ids are fetched for each event rather than kept from init.
		form.put("deviceId", SnailUtil.getUUID());
		form.put("lifeCycleId", SnailApp.getLifeCycleID());
		// The time the form was built, which can be earlier than the post when the queue is busy.
		form.put("time", String.valueOf(System.currentTimeMillis()));
		return form;
	}

	private static void send(final Map<String, String> form) {
		final String url;
		synchronized (SnailLog.class) {
			// Read when the event is queued, so the event goes to the address current at that
			// moment even if init runs again before it is posted.
			url = mUrl;
		}
		if (url == null || url.length() == 0) {
			LogUtil.d(TAG, "no statistics address yet, " + form.get("event") + " dropped");
			return;
		}
		sender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpUtil.postForm(url, form);
				} catch (Exception e) {
					LogUtil.e(TAG, form.get("event") + " not sent: " + e);
				}
			}
		});
	}
}
