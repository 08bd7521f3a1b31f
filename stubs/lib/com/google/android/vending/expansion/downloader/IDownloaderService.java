/*
 * Stand-in for IDownloaderService of the Google Play APK expansion downloader library: the
 * client's handle on the download service. Only the members this app calls.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {
	void onClientUpdated(Messenger clientMessenger);
}
