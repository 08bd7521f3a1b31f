/*
 * Robolectric tests of two SnailUtil paths: the crash report sent after init and the device-info
 * reply. Before each test, the StandInServer's requests and the Engine's records are cleared, and
 * then the app is launched. Each test drives the app with Engine.send and checks either a form
 * posted to the server or the values Java sent back, as read through Engine.received.
 */
package com.snail.util;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.sdk.define.DeviceNetworkType;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.CProjectToAndroid;
import com.tortetro.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.Engine;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnailUtilTest {
	private StandInServer server;

	@Before
	public void launch() {
		// The records are cleared before launch, so each test sees the calls from its own launch
		// and none left from an earlier test.
		server = StandInServer.start();
		server.reset();
		Engine.reset();
		AppLauncher.launch();
	}

	@Test
	public void crashAfterInitIsReportedWithTheCatchersValues() throws Exception {
		// The default handler is saved here and restored in finally, so the handler installed by
		// init does not carry into later tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		try {
			Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
			// Engine.encode turns an Integer into an int entry and a String into a string entry,
			// so 12, 3 and 900 must stay Integers. Of these values, only acc9 and hero come back
			// in the report.
			Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECT_INIT, "7", "10.0.0.7", "acc9", "hero", 12, 1280, 720, 3, "",
					"server7", "r77", 900);
			Engine.send(CProjectToAndroid.PLATFORM_FUNC_ANDROID_ON_CHANGE_SCENEID, "scene-4");

			// The thread has no handler of its own, so the exception goes to the default handler,
			// which init replaced.
			Thread game = new Thread(() -> {
				throw new IllegalStateException("boom");
			});
			game.start();
			// The uncaught handler runs on the dying thread before it ends, so after join the
			// report has already been started.
			game.join();

			// The assertNotNull below fails the test if no request to /app comes within the wait.
			StandInServer.Request report = server.awaitRequest("/app", 5000);
			assertNotNull(report);
			Map<String, String> form = report.form;
			// None of these three values is in any message sent above.
			assertEquals("googleplay", form.get("channelName"));
			assertEquals("101", form.get("channelId"));
			assertEquals("59", form.get("gameId"));
			assertEquals("acc9", form.get("account"));
			assertEquals("hero", form.get("roleName"));
			assertEquals("scene-4", form.get("sceneId"));
			// Only the exception's class and message are checked, not the frames.
			assertTrue(form.get("stack").contains("IllegalStateException: boom"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void deviceInfoAnswersTwelveValuesInOrder() {
		Application app = RuntimeEnvironment.getApplication();
		// Without this permission, the phone number and device id asserted below could not be
		// read.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("5550100");
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		// This is a connected WIFI network, which the reply must give as the DeviceNetworkWifi
		// ordinal.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:00:00:aa:bb:cc");
		shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.availMem = 123456789L;
		shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
		// 1 GB internal storage, 256 MB of it free
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536);

		Engine.send(CProjectToAndroid.PLATFORM_FUNC_REQUEST_DEVICE_INFO);

		List<Object> info = Engine.received(AndroidToCProject.PLATFORM_CALLBACK_DEVICE_INFO).get(0);
		assertEquals(12, info.size());
		// Entry 6 is only required to be positive. The test then reuses that value in the expected
		// list, so its exact value is not checked.
		assertTrue((Long) info.get(6) > 0);
		// Order: OS, maker and model, version, phone, device id, network, entry 6, free memory,
		// total storage, free storage, MAC and CPU count. The storage values come from 262144 and
		// 65536 blocks of 4096 bytes: 262144 × 4096 = 1L << 30 and 65536 × 4096 = 256L << 20.
		assertEquals(Arrays.asList("Android " + Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL, "1.0.0",
				"5550100", "356938035643809", DeviceNetworkType.DeviceNetworkWifi.ordinal(), info.get(6), 123456789L,
				1L << 30, 256L << 20, "02:00:00:aa:bb:cc", Runtime.getRuntime().availableProcessors()), info);
	}
}
