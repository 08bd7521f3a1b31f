/*
 * Runs the start-up update check against StandInServer, whose newestVersion sets what
 * /platform/update answers. updateDialog scans every dialog shown so far and keeps the last
 * BeldelinDialog, so a test can tell a new dialog from an earlier one. Wait.until polls until the
 * update dialog, the download or the saved answer appears.
 */
package com.beldelin.platform.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beldelin.platform.widget.BeldelinDialog;
import com.snail.Wait;
import com.tortetro.AppLauncher;
import com.tortetro.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10, auto update at start (conf autoUpdate true): BeldelinUpdater asks the platform for the newest version. */
@RunWith(RobolectricTestRunner.class)
public class BeldelinUpdaterTest {
	private StandInServer server;

	@Before
	public void start() {
		server = StandInServer.start();
		server.reset();
		BeldelinLang.getInstance().setLanguage(0); // as a first run leaves it, whatever an earlier test chose
	}

	/** The latest update dialog shown, or null. */
	private static BeldelinDialog updateDialog() {
		BeldelinDialog latest = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof BeldelinDialog) {
				latest = (BeldelinDialog) dialog;
			}
		}
		return latest;
	}

	@Test
	public void newerVersionOnTheServerShowsTheUpdateDialogWhoseUpdateDownloadsTheApk() {
		server.newestVersion = "1.0.1";
		MainActivity activity = AppLauncher.launch().get();

		assertTrue(Wait.until(() -> updateDialog() != null));
		// The request names the app by its package name in the appid query parameter.
		assertEquals(activity.getPackageName(), server.requests("/platform/update").get(0).query.get("appid"));
		BeldelinDialog dialog = updateDialog();
		assertEquals("Version 1.0.1 is out.", shadowOf(dialog).getMessage().toString());
		assertEquals("New version", shadowOf(dialog).getTitle().toString());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Update downloads the apk into the external files folder as <package>_<version>.apk, then
		// starts a view intent for it with the package-archive type.
		File apk = new File(activity.getExternalFilesDir(null), activity.getPackageName() + "_1.0.1.apk");
		assertTrue(Wait.until(() -> apk.length() > 0 && shadowOf(activity).peekNextStartedActivity() != null));
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void aCheckAfterTheDialogWasCancelledShowsItAgainAndItsCancelAnswers() {
		server.newestVersion = "1.0.1";
		MainActivity activity = AppLauncher.launch().get();
		assertTrue(Wait.until(() -> updateDialog() != null));
		BeldelinDialog cancelled = updateDialog();
		cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppLauncher.idle();

		int[] answer = {-1};
		// A later check shows a new dialog even though the first one was cancelled. Cancelling the
		// new one answers the callback with retcode 1.
		BeldelinUpdater.getInstance().checkForUpdate(activity, (retcode, msg) -> answer[0] = retcode);
		assertTrue(Wait.until(() -> updateDialog() != cancelled));
		updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppLauncher.idle();
		assertEquals(1, answer[0]);
	}

	@Test
	public void sameVersionOnTheServerShowsNothing() throws Exception {
		MainActivity activity = AppLauncher.launch().get();

		// the updater keeps the server's answer before it compares the versions
		assertTrue(Wait.until(() -> !activity.getSharedPreferences("BeldelinUpdateUtil", Context.MODE_PRIVATE)
				.getString("resp", "").isEmpty()));
		// The short sleep and the looper run give any dialog a chance to appear before the test
		// checks that none did.
		Thread.sleep(200);
		AppLauncher.idle();
		// The launch makes exactly one update request.
		assertEquals(1, server.requests("/platform/update").size());
		assertNull(updateDialog());
	}
}
