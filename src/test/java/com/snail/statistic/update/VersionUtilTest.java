/*
 * Checks the app update check started by Engine. The installed version is sent to the update
 * address. A newer version opens a dialog whose positive button opens the download link. Each
 * check ends in a callback to Engine, which answers() counts. A unit test covers numeric version
 * comparison.
 */
package com.snail.statistic.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.CProjectToAndroid;
import com.snail.Wait;
import com.tortetro.AppLauncher;
import com.tortetro.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Engine;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {
	private StandInServer server;
	private MainActivity activity;

	@Before
	public void launch() {
		server = StandInServer.start();
		server.reset();
		Engine.reset();
		activity = AppLauncher.launch().get();
	}

	private static int answers() {
		return Engine.received(AndroidToCProject.PLATFORM_CALLBACK_CHECKAPPUPDATE).size();
	}

	private static boolean updateOffered() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// True only while the latest dialog is showing and names version 1.0.1.
		return dialog != null && dialog.isShowing() && String.valueOf(shadowOf(dialog).getMessage()).contains("1.0.1");
	}

	@Test
	public void newerVersionOffersTheUpdateAndAnswersOnceChosen() {
		server.newestVersion = "1.0.1";

		Engine.send(CProjectToAndroid.PLATFORM_FUNC_CHECKAPPUPDATE, StandInServer.BASE + "/update");

		assertTrue(Wait.until(VersionUtilTest::updateOffered));
		assertEquals("1.0.0", server.requests("/update").get(0).query.get("version"));
		// No answer is sent until the user picks the update.
		assertEquals(0, answers());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppLauncher.idle();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The positive button opens the download link in a view intent and only then answers,
		// once.
		assertEquals(StandInServer.BASE + "/download/app.apk", opened.getDataString());
		assertEquals(1, answers());
	}

	@Test
	public void sameVersionAnswersWithoutOffer() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_CHECKAPPUPDATE, StandInServer.BASE + "/update");

		// Without a newer version set on the server, the check answers once and shows no dialog.
		assertTrue(Wait.until(() -> answers() == 1));
		assertEquals(1, server.requests("/update").size());
		assertFalse(updateOffered());
	}

	@Test
	public void emptyUrlAnswersAtOnceAndAfterTheCheck() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_CHECKAPPUPDATE, "");

		// An empty address gives two answers without any waiting and makes no request.
		assertEquals(2, answers());
		assertTrue(server.requests("/update").isEmpty());
	}

	@Test
	public void versionsCompareNumerically() {
		// Parts compare as numbers, so 10 beats 9 where text order would not; a missing part
		// counts as 0, so 1.0 equals 1.0.0.
		assertTrue(VersionUtil.compareVersion("1.10.0", "1.9.9") > 0);
		assertTrue(VersionUtil.compareVersion("1.0", "1.0.0") == 0);
		assertTrue(VersionUtil.compareVersion("0.9", "1.0.0") < 0);
	}
}
