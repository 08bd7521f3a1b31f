/*
 * Stand-in for DownloadProgressInfo of the Google Play APK expansion downloader library: the
 * download's progress in bytes. Only the fields this app reads.
 */
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {
	public long mOverallTotal;
	public long mOverallProgress;
}
