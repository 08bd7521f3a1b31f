/*
 * Robolectric tests of GCM push. Launching the activity registers a sender id in the background,
 * and a registration started while there is no active network completes once the network returns.
 * A message broadcast reaches the receiver, which takes a wake lock and starts GCMIntentService.
 * The service posts a notification that opens MainActivity and releases the wake lock. Send-error
 * and deleted messages post nothing.
 */
package com.tortetro.anysdk.third.gcm;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.snail.Wait;
import com.tortetro.AppLauncher;
import com.tortetro.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9, GCM: registration started by the launcher, and messages from the receiver to the notification. */
@RunWith(RobolectricTestRunner.class)
public class GcmPushTest {
	@Test
	public void launchRegistersInBackground() throws Exception {
		Activity activity = AppLauncher.launch().get();

		// The id GoogleCloudMessaging gives for the sender id is what the app must have stored.
		String expected = GoogleCloudMessaging.getInstance(activity).register(MainActivity.GCM_SENDER_ID);
		assertTrue(Wait.until(() -> expected.equals(GoogleGCM.getInstance().getRegistrationId(activity))));
	}

	@Test
	public void aRegistrationThatFailsForWantOfNetworkIsTriedAgain() throws Exception {
		Activity activity = AppLauncher.launch().get();
		// The test waits for the launch's own registration first, so that it cannot complete
		// during the no-network part.
		assertTrue(Wait.until(() -> !GoogleGCM.getInstance().getRegistrationId(activity).isEmpty()));
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);

		// A second instance is used here, with the network removed.
		GoogleGCM gcm = new GoogleGCM();
		gcm.startGCM(activity, MainActivity.GCM_SENDER_ID, MainActivity.class);
		Thread.sleep(1000);
		// After one second without a network, nothing is stored yet.
		assertEquals("", gcm.getRegistrationId(activity));
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Once the network is back, the new instance stores the same id that the launch's instance
		// holds.
		assertTrue(Wait.until(() -> GoogleGCM.getInstance().getRegistrationId(activity).equals(gcm.getRegistrationId(activity))));
	}

	/** The service waits 5 × 5 s before it posts: this test takes about 25 s. */
	@Test
	public void messageIsShownAsNotificationThatOpensTheGivenActivity() {
		AppLauncher.launch();

		Intent started = receive(gcmIntent().putExtra("title", "Event").putExtra("message", "Double rewards today"));
		assertEquals("Double rewards today", started.getStringExtra("message"));
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		// The receiver takes the wake lock before the service runs.
		assertTrue(wakeLock.isHeld());

		// onHandleIntent runs on the test thread, so the service's waits block the test.
		handle(started);
		Notification notification = notifications().getNotification(GCMIntentService.NOTIFICATION_ID);
		assertEquals("Event", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Double rewards today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The notification's intent opens the activity class given to the service.
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		// The wake lock is released once the notification has been posted.
		assertFalse(wakeLock.isHeld());
	}

	@Test
	public void sendErrorAndDeletedMessagesPostNothing() {
		for (String type : new String[] { GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR,
				GoogleCloudMessaging.MESSAGE_TYPE_DELETED }) {
			handle(receive(gcmIntent().putExtra("message_type", type).putExtra("title", "Event")));
			// For both message types, handling still releases the wake lock.
			assertFalse(type, ShadowPowerManager.getLatestWakeLock().isHeld());
		}
		assertEquals(0, notifications().size());
	}

	private static Intent gcmIntent() {
		// GCM messages use this action, with the app's package as the category.
		return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(RuntimeEnvironment.getApplication().getPackageName());
	}

	/** Delivers the intent as GCM does and returns the service start the receiver made. */
	private static Intent receive(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		// This is cleared so that getNextStartedService returns the start made by this broadcast.
		shadowOf(app).clearStartedServices();
		app.sendOrderedBroadcast(intent, null);
		// The receiver runs only when the main looper is idled.
		AppLauncher.idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		return started;
	}

	private static void handle(Intent intent) {
		// The service is created with the intent, and onHandleIntent is called directly so it runs
		// synchronously.
		Robolectric.buildService(GCMIntentService.class, intent).create().get().onHandleIntent(intent);
	}

	private static ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	}
}
