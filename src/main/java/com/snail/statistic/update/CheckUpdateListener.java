package com.snail.statistic.update;

/**
 * Told when VersionUtil.checkUpdate is done: the update was offered and answered, or none was
 * offered.
 */
public interface CheckUpdateListener {
	void onCheckFinished();
}
