/*
 * Stand-in for Helpers of the Google Play APK expansion downloader library
 * (com.google.android.vending.expansion.downloader): the expansion file's name, its path in the
 * OBB folder, the file check and the progress text. Only the members this app calls.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class Helpers {
	/** "main." or "patch." + versionCode + "." + package + ".obb" */
	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/** The file's path in the OBB folder: external storage/Android/obb/<package>/<name>. */
	public static String generateSaveFileName(Context c, String fileName) {
		return Environment.getExternalStorageDirectory() + "/Android/obb/" + c.getPackageName() + "/" + fileName;
	}

	/** True when the file is there and, for a size above 0, has that size. */
	public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
		File file = new File(generateSaveFileName(c, fileName));
		if (file.exists()) {
			if (fileSize <= 0 || file.length() == fileSize) {
				return true;
			}
			if (deleteFileOnMismatch) {
				file.delete();
			}
		}
		return false;
	}

	/** e.g. "12.34MB / 100.00MB" */
	public static String getDownloadProgressString(long overallProgress, long overallTotal) {
		return String.format(Locale.US, "%.2fMB / %.2fMB", overallProgress / 1048576f, overallTotal / 1048576f);
	}
}
