package com.snail.statistic.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.snail.util.HttpUtil;
import com.snail.util.LogUtil;
import com.snail.util.SnailUtil;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * App update check: asks the update address for the newest version and, when it is newer than the
 * app's, offers the update; the listener is told once the offer is answered, or at once when
 * there is nothing to offer.
 */
public class VersionUtil {
	private static final String TAG = "SnailSDK";

	/**
	 * GET url?version=<app version> on a background thread; the answer's "version" and "url" are
	 * the newest version and where to get it. No address, a failed request or no newer version
	 * finish the check without a dialog.
	 */
	public static void checkUpdate(final Activity activity, final String url, final CheckUpdateListener listener) {
		if (url == null || url.length() == 0) {
			listener.onCheckFinished();
			return;
		}
		final String appVersion = SnailUtil.getAppVersion();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String newest = null;
				String target = null;
				try {
					JSONObject answer = new JSONObject(HttpUtil.get(url + (url.contains("?") ? "&" : "?")
							+ "version=" + URLEncoder.encode(appVersion, "UTF-8")));
					if (answer.optInt("retcode", -1) == 0) {
						newest = answer.optString("version");
						target = answer.optString("url");
					}
				} catch (Exception e) {
					LogUtil.e(TAG, "update check failed: " + e);
				}
				final boolean offer = newest != null && compareVersion(newest, appVersion) > 0;
				final String version = newest;
				final String download = target;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (offer) {
							showUpdateDialog(activity, version, download, listener);
						} else {
							listener.onCheckFinished();
						}
					}
				});
			}
		}).start();
	}

	private static void showUpdateDialog(final Activity activity, String version, final String download,
			final CheckUpdateListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("Update")
				.setMessage("Version " + version + " is available. Update now?")
				.setCancelable(false)
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download)));
						} catch (ActivityNotFoundException e) {
							LogUtil.e(TAG, "nothing opens " + download);
						}
						listener.onCheckFinished();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCheckFinished();
					}
				})
				.show();
	}

	/**
	 * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing or
	 * non-numeric part counts as 0.
	 */
	static int compareVersion(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			long na = i < pa.length ? number(pa[i]) : 0;
			long nb = i < pb.length ? number(pb[i]) : 0;
			if (na != nb) {
				return na < nb ? -1 : 1;
			}
		}
		return 0;
	}

	private static long number(String part) {
		String digits = part.replaceAll("[^0-9]", "");
		return digits.length() == 0 ? 0 : Long.parseLong(digits);
	}
}
