/*
 * Builds the two device strings that SnailUtil's crash report sends: the maker and model, and the
 * Android release.
 */
package com.snail.util;

import android.os.Build;

/**
 * 设备信息：机型与系统版本
 */
public class PhoneUtil {
	// 厂商和机型，例如 "samsung SM-G9500"
	public static String getDeviceType() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	// 系统版本，例如 "Android 9"
	public static String getDeviceVersion() {
		return "Android " + Build.VERSION.RELEASE;
	}
}
