/*
 * Keeps single strings in one private preferences file of SnailApp's context; SnailUtil.getUUID
 * stores its installation id here.
 */
package com.snail.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.snail.SnailApp;

/**
 * String values kept in the SDK's SharedPreferences file of SnailApp's context.
 */
public class ShareUtil {
	private static final String NAME = "snail_sdk";

	private static SharedPreferences getPreferences() {
		return SnailApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String read(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public static void save(String key, String value) {
		// commit writes to disk before returning, so a value saved here is kept even if the
		// process ends right after.
		getPreferences().edit().putString(key, value).commit();
	}
}
