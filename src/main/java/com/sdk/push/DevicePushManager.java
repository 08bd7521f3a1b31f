/*
 * Schedules local game notifications and starts or stops the remote push service as a thin layer
 * over SnailPush and TimerNotification. Each scheduling method takes the notification title from
 * the game's application label and its icons from drawables named notification and
 * notification_large. It calls setNotification and then passes a delay, a daily time or a weekly
 * time to the timer. Scheduling and stopNotifyPush read the game activity held by PlatFromDefine,
 * so that activity has to be set before they are called.
 */
package com.sdk.push;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sdk.define.PlatFromDefine;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.SnailApp;
import com.snail.pushservice.SnailPush;
import com.snail.pushservice.TimerNotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DevicePushManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(DevicePushManager.class);
	/**
	 * Holder class: INSTANCE is created only when getInstance first touches it, which gives lazy,
	 * thread-safe creation under the JVM's class-initialization rules.
	 */
	private static class DevicePushSelf {
		private static final DevicePushManager INSTANCE = new DevicePushManager();
	}

	public static DevicePushManager getInstance() {
		return DevicePushSelf.INSTANCE;
	}

	/**
	 * The constructor is public, so other instances can exist besides the one from getInstance;
	 * they hold no state of their own.
	 */
	public DevicePushManager() {

	}

	/**
	 * The arguments reach startPushService in a different order from the one they arrive in: the
	 * key first, then the host, then the port.
	 */
	public void submitPush(String pushHost, String pushPort, String pushApikey) {
		SnailPush.startPushService(pushApikey, pushHost, pushPort);

	}

	public void stopPush() {
		SnailPush.stopPushService();
	}

	/**
	 * Looks up the TimerNotification with the same application context that the scheduling methods
	 * pass, then cancels through it.
	 */
	public void stopNotifyPush() {
		TimerNotification timerNotification = TimerNotification.getInstance(PlatFromDefine.getmGameActivity()
				.getApplicationContext());
		timerNotification.cancelNotification();
	}

	/**
	 * nTime is divided by 60 with integer division before notifyAfterMinutes, so 90 gives 1 minute
	 * and any value below 60 gives 0.
	 */
	public void AfterPush(String cTag, int nTime, String strContext) {

		TimerNotification timerNotification = TimerNotification.getInstance(PlatFromDefine.getmGameActivity()
				.getApplicationContext());
		try {
			PackageInfo pkg = PlatFromDefine
					.getmGameActivity()
					.getPackageManager()
					.getPackageInfo(PlatFromDefine.getmGameActivity().getPackageName(),
							0);
			String appName = pkg.applicationInfo
					.loadLabel(PlatFromDefine.getmGameActivity().getPackageManager())
					.toString();
			// getIdentifier resolves the icon by resource name at run time and returns 0 when the
			// package has no drawable of that name.
			int smallId = SnailApp.getContext().getResources()
					.getIdentifier("notification", "drawable", SnailApp.getContext().getPackageName());
			int largeId = SnailApp.getContext().getResources()
					.getIdentifier("notification_large", "drawable", SnailApp.getContext().getPackageName());
			timerNotification.setNotification(smallId, largeId, appName, strContext);
			timerNotification.notifyAfterMinutes(nTime / 60);

		} catch (PackageManager.NameNotFoundException e) {
			// A missing package entry is only logged, and nothing is scheduled by this call.
			LOGGER.error(e, "onAfterPush error.");
		}
	}

	/**
	 * strDate must not be null and must match yyyy-MM-dd HH:mm:ss; an empty string schedules
	 * nothing. Only the hour and minute of the parsed time reach notifyAt, so 21:30:00 on any day
	 * becomes hour 21 and minute 30.
	 */
	public void AtPush(String cTag, String strDate, String strContext) {
		if (!strDate.isEmpty()) {
			TimerNotification timerNotification = TimerNotification.getInstance(PlatFromDefine.getmGameActivity()
					.getApplicationContext());
			try {
				SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				Calendar calendar = Calendar.getInstance();
				// Parsing happens before setNotification, so a malformed date throws
				// ParseException before the notification content is changed.
				Date date = bartDateFormat.parse(strDate);
				calendar.setTime(date);
				PackageInfo pkg = PlatFromDefine
						.getmGameActivity()
						.getPackageManager()
						.getPackageInfo(PlatFromDefine.getmGameActivity().getApplication().getPackageName(),
								0);
				String appName = pkg.applicationInfo
						.loadLabel(PlatFromDefine.getmGameActivity().getPackageManager())
						.toString();
				int smallId = SnailApp.getContext().getResources()
						.getIdentifier("notification", "drawable", SnailApp.getContext().getPackageName());
				int largeId = SnailApp.getContext().getResources()
						.getIdentifier("notification_large", "drawable", SnailApp.getContext().getPackageName());
				timerNotification.setNotification(smallId, largeId, appName, strContext);
				timerNotification.notifyAt(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
			} catch (ParseException e) {
				LOGGER.error(e, "onAtPush error.");
			} catch (PackageManager.NameNotFoundException e) {
				LOGGER.error(e, "onAtPush error.");
			}

		}

	}

	/**
	 * Follows the same input rules as AtPush. The day comes from java.util.Calendar, where Sunday
	 * is 1 and Saturday is 7, so a Wednesday at 08:15 passes 4, 8 and 15 to notifyWeeklyAt.
	 */
	public void WeeklyAtPush(String cTag, String strDate, String strContext) {
		if (!strDate.isEmpty()) {
			TimerNotification timerNotification = TimerNotification.getInstance(PlatFromDefine.getmGameActivity()
					.getApplicationContext());
			try {
				// The parsed time is read in the device's default time zone, since both this
				// SimpleDateFormat and Calendar.getInstance use it.
				SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				Calendar calendar = Calendar.getInstance();
				Date date = bartDateFormat.parse(strDate);
				calendar.setTime(date);
				PackageInfo pkg = PlatFromDefine
						.getmGameActivity()
						.getPackageManager()
						.getPackageInfo(PlatFromDefine.getmGameActivity().getApplication().getPackageName(),
								0);
				String appName = pkg.applicationInfo
						.loadLabel(PlatFromDefine.getmGameActivity().getPackageManager())
						.toString();
				int smallId = SnailApp.getContext().getResources()
						.getIdentifier("notification", "drawable", SnailApp.getContext().getPackageName());
				int largeId = SnailApp.getContext().getResources()
						.getIdentifier("notification_large", "drawable", SnailApp.getContext().getPackageName());
				timerNotification.setNotification(smallId, largeId, appName, strContext);
				timerNotification.notifyWeeklyAt(calendar.get(Calendar.DAY_OF_WEEK),
						calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
			} catch (ParseException e) {
				// Either failure is logged, and no weekly notification is scheduled by this call.
				LOGGER.error(e, "onWeeklyAtPush error.");
			} catch (PackageManager.NameNotFoundException e) {
				LOGGER.error(e, "onWeeklyAtPush error.");
			}

		}

	}
}
