/*
 * Exercises the application class: resource copying when the context is set, the trim-memory
 * listener, and the per-run life-cycle id. Copying depends on the package's install and update
 * times. The test moves these by editing the package info that Robolectric keeps.
 */
package com.snail;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnailAppTest {
	@Test
	public void listedResourcesAreCopiedAfterAnUpdateNotOnTheFirstRun() throws Exception {
		// The application's onCreate has been the first run after installation.
		Application app = RuntimeEnvironment.getApplication();
		File dir = app.getExternalFilesDir(null);
		assertFalse(new File(dir, "ResFileList.dat").exists());
		SnailApp.setContext(app);
		// With no update recorded, setting the context again still writes no file list.
		assertFalse(new File(dir, "ResFileList.dat").exists());

		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// An update 60000 ms (one minute) after install makes setContext copy the listed
		// resources: the file list, config.ini byte for byte from the assets, and version.ini.
		info.lastUpdateTime = info.firstInstallTime + 60000;
		SnailApp.setContext(app);

		assertTrue(new File(dir, "ResFileList.dat").exists());
		assertArrayEquals(app.getAssets().open("config.ini").readAllBytes(),
				Files.readAllBytes(new File(dir, "config.ini").toPath()));
		assertTrue(new File(dir, "version.ini").exists());
	}

	@Test
	public void trimMemoryReachesTheListenerAndTheLifeCycleIdStaysWithinARun() {
		List<Integer> levels = new ArrayList<>();
		SnailApp.setCallListener(levels::add);
		((SnailApp) RuntimeEnvironment.getApplication()).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		// Cleared at once so later trim calls don't reach this test's list.
		SnailApp.setCallListener(null);
		assertEquals(asList(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW), levels);

		String id = SnailApp.getLifeCycleID();
		// The id is 32 lowercase hex characters, and a second call in the same run returns the
		// same one.
		assertTrue(id, id.matches("[0-9a-f]{32}"));
		assertEquals(id, SnailApp.getLifeCycleID());
	}
}
