/*
 * Launches the app under Robolectric and prints what appears instead of asserting it. That covers
 * each new dialog, a language choice if a list dialog is showing, and the activity's view tree. It
 * then sends INIT and LOGIN and prints every native call the Engine recorded and every request the
 * StandInServer got. The shown field is shared between calls, so each printDialogs prints only the
 * dialogs that appeared since the previous call.
 */
package com.tortetro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.CProjectToAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.Engine;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as the Android host, with the engine and server
 * stand-ins, and prints what a user would see and what the stand-ins received.
 * mvn -B -q test -Dtest=Start -Dlanguage=0   (0 English, 1 Thai, 2 Indonesian, 3 Vietnamese, 4 Chinese)
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * This is the index in ShadowDialog's shown list of the next dialog to print.
	 */
	private int shown;

	@Test
	public void run() throws Exception {
		StandInServer server = StandInServer.start();
		MainActivity activity = AppLauncher.launch().get();
		printDialogs();
		// Only a dialog with a list is taken as the language dialog.
		if (AppLauncher.latestDialog() != null && AppLauncher.latestDialog().getListView() != null) {
			// The language comes from the language system property, which defaults to 0.
			int language = Integer.parseInt(System.getProperty("language", "0"));
			System.out.println("> choosing language " + language);
			AppLauncher.chooseLanguage(language);
			printDialogs();
		}
		System.out.println("== activity view tree");
		print(activity.getWindow().getDecorView(), "  ");

		System.out.println("> engine: PLATFORM_FUNC_INIT");
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
		System.out.println("> engine: PLATFORM_FUNC_LOGIN");
		// The account is empty here.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_LOGIN, "", "127.0.0.1", "1", "59");
		// This polls at most 100 × 50 ms, about 5 s, idling the main looper each time so that
		// posted work runs.
		for (int i = 0; i < 100 && Engine.received(AndroidToCProject.PLATFORM_CALLBACK_LOGIN).isEmpty(); i++) {
			Thread.sleep(50);
			AppLauncher.idle();
		}
		System.out.println("== the engine stand-in received");
		for (String call : Engine.calls) {
			System.out.println("  " + call);
		}
		System.out.println("== the server stand-in received");
		for (StandInServer.Request request : server.requests()) {
			System.out.println("  " + request);
		}
	}

	private void printDialogs() {
		// Closed dialogs stay in the shown list and are printed with "(closed)".
		for (; shown < ShadowDialog.getShownDialogs().size(); shown++) {
			Dialog dialog = ShadowDialog.getShownDialogs().get(shown);
			System.out.println("== dialog " + (shown + 1) + (dialog.isShowing() ? "" : " (closed)"));
			if (dialog instanceof AlertDialog) {
				ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
				System.out.println("  title: " + alert.getTitle());
				System.out.println("  message: " + alert.getMessage());
				if (((AlertDialog) dialog).getListView() != null) {
					System.out.println("  items: " + Arrays.toString(alert.getItems()));
				}
				// Only the positive and negative buttons are printed, and only when they exist and
				// are visible.
				for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
					TextView button = ((AlertDialog) dialog).getButton(which);
					if (button != null && button.getVisibility() == View.VISIBLE) {
						System.out.println("  button: " + button.getText());
					}
				}
			} else {
				// A dialog that is not an AlertDialog is printed as its view tree instead.
				print(dialog.getWindow().getDecorView(), "  ");
			}
		}
	}

	private static void print(View view, String indent) {
		// The resource entry name is looked up only for views that have an id.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		// This is a depth-first walk that adds two spaces of indent per level.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
