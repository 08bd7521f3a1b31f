// Stand-in for Google Play Games achievements (com.google.android.gms.games): the members NxBeldelinHandler calls.
// Keeps the unlocked achievement ids of this process; "shows" them in a plain dialog that lists them.
package com.google.android.gms.games;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AchievementsClient {
	public static final Set<String> unlocked = Collections.synchronizedSet(new LinkedHashSet<String>());

	private final Activity activity;

	public AchievementsClient(Activity activity) {
		this.activity = activity;
	}

	public void unlock(String id) {
		unlocked.add(id);
	}

	public void showAchievements() {
		String[] ids;
		synchronized (unlocked) {
			ids = unlocked.toArray(new String[0]);
		}
		new AlertDialog.Builder(activity).setTitle("Achievements").setItems(ids, null).show();
	}
}
