/*
 * Checks how the platform layer answers engine messages from device state, after a launch with
 * language 0. Engine.invoke makes a synchronous call and returns its CVarList answer. Engine.send
 * posts a one-way message, and Engine.received collects the callbacks. Device state is set through
 * Robolectric shadows, system settings and config.ini in the set-up path before each call.
 */
package com.sdk.handle;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;

import com.android.gl2jni.GL2JNIActivity;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.CProjectInvokeMessage;
import com.sdk.jni.CProjectToAndroid;
import com.sdk.utils.CVarList;
import com.tortetro.AppLauncher;
import com.tortetro.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import standin.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NxGameSystemTest {
	private Application app;
	private MainActivity activity;

	@Before
	public void setUp() {
		Engine.reset();
		app = RuntimeEnvironment.getApplication();
		activity = AppLauncher.launch().get();
		AppLauncher.chooseLanguage(0);
	}

	@Test
	public void engineCallsAnswerFromTheDevice() {
		// The writable path is the external files folder with a trailing slash.
		assertEquals(app.getExternalFilesDir(null).getPath() + "/",
				Engine.invoke(CProjectInvokeMessage.PLATFORM_SYNC_CALL_GET_WRITABLE_PATH).getString(0));
		assertEquals("1.0.0", Engine.invoke(CProjectInvokeMessage.PLATFORM_SYNC_CALL_GET_APP_VER).getString(0));
		assertEquals(1, Engine.invoke(CProjectInvokeMessage.PLATFORM_SYNC_CALL_ANDROID_CHECK_USER_CENTER).getInt(0));

		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
		// The battery broadcast is only seen after the main looper runs.
		AppLauncher.idle();
		// The battery level is the level divided by the scale, as a percentage: 45 of 50 gives 90.
		assertEquals(90f, Engine.invoke(CProjectInvokeMessage.PLATFORM_SYNC_CALL_GET_BATTERY_LEVEL).getFloat(0), 0f);

		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = "com.example.a";
		ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
		service.process = "com.example.b";
		ActivityManager am = app.getSystemService(ActivityManager.class);
		shadowOf(am).setProcesses(Collections.singletonList(process));
		shadowOf(am).setServices(Collections.singletonList(service));
		// The answer starts with a count, then process names: running processes first, followed by
		// those of running services.
		CVarList running = Engine.invoke(CProjectInvokeMessage.PLATFORM_SYNC_CALL_ANDROID_ENUMPROCESSES);
		assertEquals(2, running.getInt(0));
		assertEquals("com.example.a", running.getString(1));
		assertEquals("com.example.b", running.getString(2));

		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:00:00:aa:bb:cc");
		shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		// The push message answers with the Wi-Fi MAC address from the connection info.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_GOOGle_PUSH);
		assertEquals(Collections.singletonList(Collections.<Object>singletonList("02:00:00:aa:bb:cc")),
				Engine.received(AndroidToCProject.PLATFORM_CALLBACK_GOOGle_PUSH));
	}

	@Test
	public void memoryCheckWarnsOnceFreeMemoryIsUnderTheConfiguredThreshold() throws Exception {
		// With warnvalue 100 and 50 * 1024 bytes available, free memory counts as under the
		// threshold.
		Files.write(new File(GL2JNIActivity.getSetUpPath(), "config.ini").toPath(),
				"[FreeMemory]\nwarnvalue=100\n".getBytes(StandardCharsets.UTF_8));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.availMem = 50 * 1024;
		shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

		Engine.invoke(CProjectInvokeMessage.PLATFORM_SYNC_CALL_START_CHECK_MEMORY);
		// The warning arrives after the call returns, so the test polls up to 250 times, 20 ms
		// apart.
		for (int i = 0; i < 250 && Engine.received(AndroidToCProject.PLATFORM_CALLBACK_MEMORY_WARNING).isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertEquals(1, Engine.received(AndroidToCProject.PLATFORM_CALLBACK_MEMORY_WARNING).size());
	}

	@Test
	public void brightnessDimsAndComesBackToTheLevelSavedAtPlatformInit() throws Exception {
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
		// Platform init saves the current brightness, 120, and setting the brightness to 1.0
		// brings it back.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);

		Engine.send(CProjectToAndroid.PLATFORM_FUNC_ANDROID_SET_BRIGHTNESS, 0.5f);
		// 0.5 dims the screen to 10, not to half of the saved 120.
		assertEquals(10, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_ANDROID_SET_BRIGHTNESS, 1.0f);
		assertEquals(120, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
	}

	@Test
	public void exitType0LeavesTheTagFileForTheNextStart() throws Exception {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_EXITAPPLICATION, 0);

		// Exit type 0 writes TAG into so.tmp in the set-up path and finishes the activity.
		assertEquals("TAG", new String(Files.readAllBytes(new File(GL2JNIActivity.getSetUpPath(), "so.tmp").toPath()), StandardCharsets.UTF_8));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void otherExitAsksFirstOnTheOfficialChannelOnly() {
		int dialogs = ShadowDialog.getShownDialogs().size();
		// Off the official channel, exit type 1 shows no dialog and leaves the activity running.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_EXITAPPLICATION, 1);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putString("SNAIL_CHANNEL_NAME", "official");
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_EXITAPPLICATION, 1);
		AlertDialog confirm = AppLauncher.latestDialog();
		assertEquals("确定退出游戏", shadowOf(confirm).getMessage().toString());
		assertFalse(activity.isFinishing());
		// On the official channel only confirming the dialog finishes the activity.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppLauncher.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void finishEndsTheGame() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_ANDROID_EXIT_SYSTEM);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void restartSetsAnAlarmThatStartsTheLauncherAgain() {
		// The restart sets an RTC alarm whose pending intent starts MainActivity, then finishes
		// the current activity.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_LANGUAGECHANGE_RESTART);

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		assertEquals("com.tortetro.MainActivity", shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
