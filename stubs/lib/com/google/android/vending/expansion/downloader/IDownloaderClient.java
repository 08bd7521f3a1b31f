/*
 * Stand-in for IDownloaderClient of the Google Play APK expansion downloader library: what the
 * download service reports to the activity. Only the members this app uses.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderClient {
	int STATE_COMPLETED = 5;

	void onServiceConnected(Messenger m);

	void onDownloadStateChanged(int newState);

	void onDownloadProgress(DownloadProgressInfo progress);
}
