/*
 * Stand-in for DownloaderClientMarshaller of the Google Play APK expansion downloader library. The
 * stand-in service downloads nothing, so there is never a download to start; the stub it gives
 * connects to nothing.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

public class DownloaderClientMarshaller {
	public static final int NO_DOWNLOAD_REQUIRED = 0;

	public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient, Class<?> serviceClass)
			throws NameNotFoundException {
		return NO_DOWNLOAD_REQUIRED;
	}

	public static IStub CreateStub(IDownloaderClient itf, Class<?> downloaderService) {
		final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()));
		return new IStub() {
			@Override
			public Messenger getMessenger() {
				return messenger;
			}

			@Override
			public void connect(Context c) {
			}

			@Override
			public void disconnect(Context c) {
			}
		};
	}
}
