/*
 * Stand-in for DownloaderServiceMarshaller of the Google Play APK expansion downloader library:
 * the proxy it gives talks to no service.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public class DownloaderServiceMarshaller {
	public static IDownloaderService CreateProxy(Messenger msg) {
		return new IDownloaderService() {
			@Override
			public void onClientUpdated(Messenger clientMessenger) {
			}
		};
	}
}
