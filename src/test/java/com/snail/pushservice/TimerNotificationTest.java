/*
 * Checks timed local notifications. Engine requests schedule alarms in Robolectric's alarm
 * manager, firing one posts a notification, and pausing then resuming the game cancels what is
 * scheduled. Alarms are told apart by the text saved in their pending intent. A second test
 * schedules a weekly alarm directly on TimerNotification.
 */
package com.snail.pushservice;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.sdk.jni.CProjectToAndroid;
import com.tortetro.AppLauncher;
import com.tortetro.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimerNotificationTest {
	private Application app;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		alarms = shadowOf(app.getSystemService(AlarmManager.class));
	}

	/**
	 * Returns the first scheduled alarm whose saved intent carries this text, or null if none
	 * does.
	 */
	private ShadowAlarmManager.ScheduledAlarm alarm(String text) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (text.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra(TimerNotification.EXTRA_TEXT))) {
				return alarm;
			}
		}
		return null;
	}

	/**
	 * Collects the text of every posted notification, in the order the shadow returns them.
	 */
	private List<String> shownTexts() {
		List<String> texts = new ArrayList<String>();
		for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
			texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
		}
		return texts;
	}

	@Test
	public void engineTimerPushesScheduleAlarmsThatNotifyAndResumeCancelsThem() {
		ActivityController<MainActivity> game = AppLauncher.launch();
		long now = System.currentTimeMillis();

		// Three kinds of request: after a delay in seconds, daily at a time of day, and weekly on
		// a date's weekday and time, each with its own id and text.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_STARTANOTFI, "t1", 600, "come back");
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_STARTANOTFIWITHDAY, "t2", "2030-01-01 20:30:00", "daily");
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_STARTANOTFIWITHWEEK, "t3", "2030-01-01 21:00:00", "weekly");

		ShadowAlarmManager.ScheduledAlarm after = alarm("come back");
		// 600 s after now is 10 × 60 × 1000 ms; the 5 s slack covers the time between reading now
		// and scheduling.
		assertTrue(Math.abs(after.triggerAtTime - (now + 10 * 60 * 1000)) < 5000);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm("daily").interval);
		Calendar daily = Calendar.getInstance();
		daily.setTimeInMillis(alarm("daily").triggerAtTime);
		assertEquals(20, daily.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, daily.get(Calendar.MINUTE));
		// Exactly three alarms, one per id.
		assertEquals(3, alarms.getScheduledAlarms().size());
		Calendar weekly = Calendar.getInstance();
		weekly.setTimeInMillis(alarm("weekly").triggerAtTime);
		assertEquals(Calendar.TUESDAY, weekly.get(Calendar.DAY_OF_WEEK)); // 2030-01-01's weekday
		assertEquals(21, weekly.get(Calendar.HOUR_OF_DAY));

		// Firing the delayed alarm and idling posts one notification, with its text and the app's
		// label as the title.
		alarms.fireAlarm(after);
		AppLauncher.idle();
		assertEquals("[come back]", shownTexts().toString());
		Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
				String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));

		// Pausing and resuming the activity cancels every scheduled alarm.
		game.pause().resume();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void weeklyNotificationIsSetForTheNextSuchDayAndRepeatsEachWeek() {
		TimerNotification timer = TimerNotification.getInstance(app);
		// The text given here is what alarm() later finds the weekly alarm by.
		timer.setNotification(0, 0, "title", "weekly");

		timer.notifyWeeklyAt(Calendar.MONDAY, 9, 15);

		ShadowAlarmManager.ScheduledAlarm weekly = alarm("weekly");
		// The next Monday at 9:15 lies in the future but at most a week away, and it repeats every
		// 7 × INTERVAL_DAY.
		assertEquals(7 * AlarmManager.INTERVAL_DAY, weekly.interval);
		assertTrue(weekly.triggerAtTime > System.currentTimeMillis());
		assertTrue(weekly.triggerAtTime <= System.currentTimeMillis() + 7 * AlarmManager.INTERVAL_DAY);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(weekly.triggerAtTime);
		assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
		assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(15, at.get(Calendar.MINUTE));
	}
}
