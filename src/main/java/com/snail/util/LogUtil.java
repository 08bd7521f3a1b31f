package com.snail.util;

import android.util.Log;

/**
 * The SDK's logging through android.util.Log. Errors are always logged; debug and info lines only
 * once SnailApp.setDebugLogLevel has raised LEVEL to 1.
 */
public class LogUtil {
	public static int LEVEL = 0;

	public static void d(String tag, String msg) {
		if (LEVEL >= 1) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (LEVEL >= 1) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
