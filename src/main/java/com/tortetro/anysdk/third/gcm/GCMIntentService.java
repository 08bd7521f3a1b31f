/*
 * Handles incoming GCM intents on the IntentService worker thread, sorting them by message type.
 * Send errors and server-side deletions are only logged. A normal message waits about 25 seconds
 * and then posts a notification built from its "title" and "message" extras. Tapping the
 * notification opens the class that GoogleGCM.startGCM stored in s_cls. Each call ends by
 * releasing the wake lock held by GcmBroadcastReceiver.
 */
package com.tortetro.anysdk.third.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GCMIntentService extends IntentService {
	private final String TAG = "Google GCM";
	private NotificationManager mNotificationManager;
	/**
	 * A fixed id, so each new message replaces the previous notification instead of adding another
	 * one.
	 */
	public static final int NOTIFICATION_ID = 1;

	public GCMIntentService() {
		super("GcmIntentService");

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The intent must carry extras, because the log line below calls toString on them
		// directly.
		Bundle extras = intent.getExtras();

		Log.i(TAG, "onHandleIntent extras====" + extras.toString());

		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// An empty bundle skips every branch and goes straight to releasing the wake lock.
		if (!extras.isEmpty()) {

			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				Log.e(TAG, "Send error: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				Log.e(TAG, "Deleted messages on server: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				// Five sleeps of 5 seconds, about 25 seconds in all. An interrupt only cuts one
				// sleep short, and the loop goes on.
				for (int i = 0; i < 5; i++) {
					Log.i(TAG, "Working... " + (i + 1) + "/5 @ "
							+ SystemClock.elapsedRealtime());
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
					}
				}
				Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());
				// A missing "title" or "message" extra arrives here as null.
				sendNotification(extras.getString("title"),
						extras.getString("message"));
				Log.i(TAG, "Received: " + extras.toString());
			}
		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	private void sendNotification(String title, String msg) {
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Tapping opens the class registered through GoogleGCM.startGCM (the launcher, at its start).
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, GoogleGCM.s_cls), 0);

		// 图标
		int id = getResources().getIdentifier("notification", "drawable",
				getPackageName());
		// 图片
		int large_id = getResources().getIdentifier("notification_large",
				"drawable", getPackageName());

		// The icons are found by resource name at runtime, so the app has to ship drawables named
		// "notification" and "notification_large"; getIdentifier returns 0 for a missing name.
		// DEFAULT_ALL turns on the default sound, vibration and lights.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this)
				.setSmallIcon(id)
				.setLargeIcon(
						BitmapFactory.decodeResource(getResources(), large_id))
				.setContentTitle(title)
				.setStyle(
						new NotificationCompat.BigTextStyle().bigText(msg))
				.setDefaults(Notification.DEFAULT_ALL).setContentText(msg);

		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
	}

}
