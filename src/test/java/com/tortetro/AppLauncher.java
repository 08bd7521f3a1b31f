package com.tortetro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the launcher activity from the manifest, on a device with free
 * disk space, then answers its dialogs.
 */
public final class AppLauncher {
	/** Free space the device's disk reports, in MB (config.ini asks for 130). */
	public static final int FREE_MB = 4096;

	private AppLauncher() {
	}

	public static void disk(long freeMB) {
		long blocks = freeMB * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;
		// the game folder is the app's external files folder
		ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), (int) blocks * 2, (int) blocks, (int) blocks);
	}

	public static ActivityController<MainActivity> launch() {
		disk(FREE_MB);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return controller;
	}

	/** Picks a language in the latest language dialog (the one with a list; an update dialog may come after it) and confirms it. */
	public static void chooseLanguage(int index) {
		AlertDialog dialog = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof AlertDialog && ((AlertDialog) shown).getListView() != null) {
				dialog = (AlertDialog) shown;
			}
		}
		shadowOf(dialog).clickOnItem(index);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	public static AlertDialog latestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
