/*
 * Launches MainActivity through AppLauncher and checks the start-up path of GL2JNIActivity. The
 * tests cover copying listed assets to the external files folder, handling the native library,
 * stopping on low space, the first-run language choice, the expansion-file check, and lifecycle
 * and back-key reporting. Engine records native calls and callbacks and is cleared before each
 * test. StandInServer receives the statistics posts. gameView finds the game view in the
 * activity's content, so a test can tell whether the start reached it.
 */
package com.android.gl2jni;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.CProjectToAndroid;
import com.snail.Wait;
import com.tortetro.AppLauncher;
import com.tortetro.MainActivity;
import com.zennovel.ggplay.tjxm2en.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Engine;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GL2JNIActivityTest {
	private Context app;
	private File gameDir;

	@Before
	public void setUp() {
		Engine.reset();
		app = RuntimeEnvironment.getApplication();
		gameDir = app.getExternalFilesDir(null);
	}

	@Test
	public void firstLaunchCopiesListedFilesAndALaterLaunchLeavesThem() throws Exception {
		AppLauncher.launch();

		for (String name : new String[] {"ResFileList.dat", "config.ini", "version.ini"}) {
			// After the first launch each listed file on the card must match its asset byte for
			// byte.
			assertArrayEquals(name, app.getAssets().open(name).readAllBytes(), Files.readAllBytes(new File(gameDir, name).toPath()));
		}
		assertEquals(1, Engine.called("MakeChannelFileDir").size());

		File config = new File(gameDir, "config.ini");
		// The copied config is overwritten, so the second launch can show that it does not copy
		// again.
		Files.write(config.toPath(), "[FreeMemory]\nwarnvalue=5\n".getBytes(StandardCharsets.UTF_8));
		AppLauncher.launch();
		assertEquals("[FreeMemory]\nwarnvalue=5\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void aFirstRunClearsOldLibrariesAndALaterOneTakesANewerLibraryFromTheCard() throws Exception {
		// The library has a private copy and a card copy under dll. Both start with the same
		// single byte.
		File privateSo = new File(app.getDir("libs", Context.MODE_PRIVATE), "libapp.so");
		File cardSo = new File(gameDir, "dll/libapp.so");
		cardSo.getParentFile().mkdirs();
		Files.write(privateSo.toPath(), new byte[] {1});
		Files.write(cardSo.toPath(), new byte[] {1});
		AppLauncher.launch();
		assertFalse(privateSo.exists());
		assertFalse(cardSo.exists());

		// Robolectric does not stop System.load: the stand-in bytes fail to load, naming the file tried.
		Files.write(cardSo.toPath(), new byte[] {2});
		// On this later run only the card copy exists. It is taken into the private folder and
		// loaded from there, so the load error starts with the private path.
		try {
			AppLauncher.launch();
			fail();
		} catch (UnsatisfiedLinkError e) {
			assertTrue(e.getMessage().startsWith(privateSo.getPath()));
		}
		// The private file now holds the card copy's bytes.
		assertArrayEquals(new byte[] {2}, Files.readAllBytes(privateSo.toPath()));
	}

	@Test
	public void tooLittleFreeSpaceShowsTheSpaceDialogAndCopiesNothing() {
		// This free-space value is below what the start needs, so the start stops at the space
		// dialog.
		AppLauncher.disk(129);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		AppLauncher.idle();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("SD卡空间不足！", shadowOf(dialog).getMessage().toString());
		assertFalse(new File(gameDir, "config.ini").exists());
		// the start goes no further: no language dialog, no channel folder
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(Engine.called("MakeChannelFileDir").isEmpty());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppLauncher.idle();
		// Confirming the space dialog finishes the activity.
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void firstRunLanguageIsSavedAndALaterLaunchGoesStraightOn() {
		MainActivity first = AppLauncher.launch().get();
		// A first run shows a five-item language list before any game view exists.
		assertEquals(5, shadowOf(AppLauncher.latestDialog()).getItems().length);
		assertNull(gameView(first));

		AppLauncher.chooseLanguage(2);
		SharedPreferences saved = app.getSharedPreferences("language", Context.MODE_PRIVATE);
		// Choosing saves the index, clears the first-run flag in the language preferences and then
		// adds the game view.
		assertEquals(2, saved.getInt("languageIndex", -1));
		assertFalse(saved.getBoolean("isFirstRun", true));
		assertTrue(gameView(first) != null);

		int dialogs = ShadowDialog.getShownDialogs().size();
		MainActivity later = AppLauncher.launch().get();
		// A later launch shows exactly one more dialog, and it is not an alert, so the language
		// list is not asked for again.
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(gameView(later) != null);
	}

	@Test
	public void engineChangeLanguageAsksAgainAndSavesTheNewChoice() {
		AppLauncher.launch();
		AppLauncher.chooseLanguage(0);

		// A change-language message from the engine shows the list again. The new choice is saved
		// and one callback goes back to the engine.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_CHANGE_LANGUAGE);
		AppLauncher.chooseLanguage(4);

		assertEquals(4, app.getSharedPreferences("language", Context.MODE_PRIVATE).getInt("languageIndex", -1));
		assertEquals(1, Engine.received(AndroidToCProject.PLATFORM_CALLBACK_CHANGE_LANGUAGE).size());
	}

	@Test
	public void expansionFileIsCheckedWhenTheAppUsesOne() throws Exception {
		// Setting the isSupportObb meta-data makes the start look for the main expansion file
		// after the language choice.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putBoolean("isSupportObb", true);

		MainActivity missing = AppLauncher.launch().get();
		AppLauncher.chooseLanguage(0);
		// With no expansion file a Tips alert appears instead of the game view, and confirming it
		// finishes the activity.
		AlertDialog reinstall = AppLauncher.latestDialog();
		assertEquals("Tips", shadowOf(reinstall).getTitle().toString());
		assertNull(gameView(missing));
		reinstall.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppLauncher.idle();
		assertTrue(missing.isFinishing());

		String pkg = app.getPackageName();
		// The file is looked for as Android/obb/<package>/main.1.<package>.obb on external
		// storage. When it is present the start shows the welcome dialog and the game view.
		File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg + "/main.1." + pkg + ".obb");
		obb.getParentFile().mkdirs();
		Files.write(obb.toPath(), new byte[] {1});
		MainActivity present = AppLauncher.launch().get();

		Dialog welcome = ShadowDialog.getLatestDialog();
		assertTrue(welcome.isShowing());
		ViewGroup layout = (ViewGroup) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.welcome), ((TextView) layout.getChildAt(0)).getText().toString());
		assertTrue(gameView(present) != null);
	}

	@Test
	public void lifecycleReachesStatisticsAndTheBackKeyReachesTheEngine() {
		StandInServer server = StandInServer.start();
		server.reset();
		ActivityController<MainActivity> controller = AppLauncher.launch();
		AppLauncher.chooseLanguage(0);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECT_INIT, "1", "127.0.0.1", "acc", "role", 10, 1280, 720, 3, "", "server", "r1", 100);

		// Each lifecycle step is checked by waiting for a form post to /collect with a matching
		// event: pause sends offline, resume sends loginAgain and destroy sends logout.
		controller.pause();
		assertNotNull("no offline event", Wait.form(server, "/collect", "event", "offline"));
		controller.resume();
		assertNotNull("no loginAgain event", Wait.form(server, "/collect", "event", "loginAgain"));

		MainActivity activity = controller.get();
		// A full back-key press, down then up, reaches the engine as one back-pressed callback.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, Engine.received(AndroidToCProject.PLATFORM_CALLBACK_GAME_ON_BACKPRESSED).size());

		controller.pause().stop().destroy();
		assertNotNull("no logout event", Wait.form(server, "/collect", "event", "logout"));
	}

	/**
	 * Returns null while the content view is still empty. Otherwise the game view is the second
	 * child of the first frame, after the text field at index 0.
	 */
	static GL2JNIView gameView(GL2JNIActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		if (content.getChildCount() == 0) {
			return null;
		}
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		return (GL2JNIView) frame.getChildAt(1);
	}
}
