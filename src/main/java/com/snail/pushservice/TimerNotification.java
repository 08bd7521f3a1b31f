package com.snail.pushservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.snail.util.LogUtil;

import java.util.Calendar;

/**
 * Local notifications at a set time: each notify call schedules an alarm whose broadcast reaches
 * TimerNotificationReceiver, which shows the notification set last by setNotification. The number
 * of alarms scheduled is kept in preferences, so cancelNotification also removes the alarms of an
 * earlier run of the app.
 */
public class TimerNotification {
	private static final String TAG = "SnailPush";
	static final String ACTION = "com.snail.pushservice.TIMER_NOTIFICATION";
	static final String EXTRA_ID = "id";
	static final String EXTRA_SMALL_ICON = "smallIcon";
	static final String EXTRA_LARGE_ICON = "largeIcon";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_TEXT = "text";
	private static final String PREFS = "snail_timer_notification";
	private static final String KEY_COUNT = "count";

	private static TimerNotification instance;

	private final Context mContext;
	private int mSmallId;
	private int mLargeId;
	private String mTitle = "";
	private String mText = "";

	private TimerNotification(Context context) {
		mContext = context;
	}

	/** One instance for the application context of context. */
	public static synchronized TimerNotification getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.mContext != app) {
			instance = new TimerNotification(app);
		}
		return instance;
	}

	/** What the notifications scheduled from now on show: icons (drawable ids), title and text. */
	public void setNotification(int smallId, int largeId, String title, String text) {
		mSmallId = smallId;
		mLargeId = largeId;
		mTitle = title;
		mText = text;
	}

	/** Once, minutes from now. */
	public void notifyAfterMinutes(int minutes) {
		long at = System.currentTimeMillis() + minutes * 60L * 1000L;
		getAlarmManager().set(AlarmManager.RTC_WAKEUP, at, nextAlarm());
	}

	/** Every day at hour:minute, from the next time it is hour:minute. */
	public void notifyAt(int hour, int minute) {
		repeatFrom(Calendar.getInstance(), hour, minute, Calendar.DAY_OF_YEAR, AlarmManager.INTERVAL_DAY);
	}

	/** Every week on dayOfWeek (Calendar.SUNDAY..SATURDAY) at hour:minute, from the next such time. */
	public void notifyWeeklyAt(int dayOfWeek, int hour, int minute) {
		Calendar at = Calendar.getInstance();
		at.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		repeatFrom(at, hour, minute, Calendar.WEEK_OF_YEAR, 7 * AlarmManager.INTERVAL_DAY);
	}

	/** Repeats every interval from at's day at hour:minute, one period (field) later when that is past. */
	private void repeatFrom(Calendar at, int hour, int minute, int field, long interval) {
		at.set(Calendar.HOUR_OF_DAY, hour);
		at.set(Calendar.MINUTE, minute);
		at.set(Calendar.SECOND, 0);
		at.set(Calendar.MILLISECOND, 0);
		if (at.getTimeInMillis() <= System.currentTimeMillis()) {
			at.add(field, 1);
		}
		getAlarmManager().setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), interval, nextAlarm());
	}

	/** Removes every alarm scheduled here; notifications already shown stay. */
	public void cancelNotification() {
		SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		int count = prefs.getInt(KEY_COUNT, 0);
		for (int id = 0; id < count; id++) {
			PendingIntent alarm = PendingIntent.getBroadcast(mContext, id, alarmIntent(), PendingIntent.FLAG_NO_CREATE);
			if (alarm != null) {
				getAlarmManager().cancel(alarm);
				alarm.cancel();
			}
		}
		prefs.edit().putInt(KEY_COUNT, 0).commit();
		LogUtil.d(TAG, count + " timer notifications cancelled");
	}

	private Intent alarmIntent() {
		return new Intent(ACTION).setClass(mContext, TimerNotificationReceiver.class);
	}

	/** A new alarm broadcast (its own request code, also the notification id) with the content set. */
	private PendingIntent nextAlarm() {
		SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		int id = prefs.getInt(KEY_COUNT, 0);
		prefs.edit().putInt(KEY_COUNT, id + 1).commit();
		Intent intent = alarmIntent()
				.putExtra(EXTRA_ID, id)
				.putExtra(EXTRA_SMALL_ICON, mSmallId)
				.putExtra(EXTRA_LARGE_ICON, mLargeId)
				.putExtra(EXTRA_TITLE, mTitle)
				.putExtra(EXTRA_TEXT, mText);
		return PendingIntent.getBroadcast(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private AlarmManager getAlarmManager() {
		return (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
	}
}
