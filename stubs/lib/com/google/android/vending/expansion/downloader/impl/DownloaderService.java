/*
 * Stand-in for DownloaderService of the Google Play APK expansion downloader library, the base of
 * the app's expansion download service. It downloads nothing and cannot be bound.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class DownloaderService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
