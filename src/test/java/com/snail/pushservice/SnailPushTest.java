/*
 * Connects the push service to StandInServer's push port. A pushed message must appear as a
 * notification, and after stopPush a later message must not.
 */
package com.snail.pushservice;

import android.app.Notification;
import android.app.NotificationManager;

import com.sdk.push.DevicePushManager;
import com.snail.Wait;
import com.tortetro.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnailPushTest {
	/**
	 * Looks for any posted notification whose text equals the given text; String.valueOf lets a
	 * notification without text be compared without failing.
	 */
	private static boolean shown(String text) {
		NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		for (Notification n : shadowOf(manager).getAllNotifications()) {
			if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void pushServiceShowsEachMessageUntilStopped() throws Exception {
		StandInServer server = StandInServer.start();
		server.reset();
		AppLauncher.launch();

		// The port is passed as a string, and the server records the connection at /push with the
		// key as apiKey.
		DevicePushManager.getInstance().submitPush("127.0.0.1", String.valueOf(StandInServer.PUSH_PORT), "key-1");

		StandInServer.Request connect = server.awaitRequest("/push", 5000);
		assertNotNull(connect);
		assertEquals("key-1", connect.form.get("apiKey"));
		// the stand-in takes the client on just after recording it
		Thread.sleep(100);
		server.push("Double rewards tonight");
		assertTrue(Wait.until(() -> shown("Double rewards tonight")));

		DevicePushManager.getInstance().stopPush();
		// The pauses give the service time to close before the next push, and the message time to
		// arrive had the service still been listening.
		Thread.sleep(200);
		server.push("after stop");
		Thread.sleep(500);
		assertFalse(shown("after stop"));
	}
}
