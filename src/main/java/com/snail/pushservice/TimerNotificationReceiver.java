/*
 * Turns each fired alarm's extras into one notification; SnailPush also calls show for pushed
 * lines, under its own tag.
 */
package com.snail.pushservice;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

/**
 * Shows the notification of a TimerNotification alarm when it fires.
 */
public class TimerNotificationReceiver extends BroadcastReceiver {
	/**
	 * Separate from SnailPush's "push" tag, so a timer id and a push count of the same value never
	 * replace each other.
	 */
	static final String TIMER_TAG = "timer";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Missing extras give 0 for the id and icons and null for title and text.
		show(context, TIMER_TAG, intent.getIntExtra(TimerNotification.EXTRA_ID, 0),
				intent.getIntExtra(TimerNotification.EXTRA_SMALL_ICON, 0),
				intent.getIntExtra(TimerNotification.EXTRA_LARGE_ICON, 0),
				intent.getStringExtra(TimerNotification.EXTRA_TITLE),
				intent.getStringExtra(TimerNotification.EXTRA_TEXT));
	}

	/**
	 * Posts a notification (tag and id name it) that opens the app when tapped; largeId 0 gives no
	 * large icon.
	 */
	static void show(Context context, String tag, int id, int smallId, int largeId, String title, String text) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(smallId)
				.setContentTitle(title)
				.setContentText(text)
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setDefaults(NotificationCompat.DEFAULT_ALL);
		if (largeId != 0) {
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeId));
		}
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			// The id doubles as request code; FLAG_UPDATE_CURRENT makes a reused id carry the
			// newest launch intent.
			builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT));
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Tag and id together name it: posting the same pair again replaces the notification
		// already shown.
		manager.notify(tag, id, builder.build());
	}
}
