/*
 * Static entry point between Java and native game code for UI quality checks. Either public call
 * builds a QualityBroadcastManager on the game activity the first time it is used and then
 * forwards to it. The native methods supply control data to QualityGameControl and receive
 * requested control names from the broadcast receiver.
 */
package com.sdk.qc;

import com.sdk.define.PlatFromDefine;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

public class QualityTesting {

	private static final Logger LOGGER = LoggerFactory.getLogger(QualityTesting.class);

	public static QualityBroadcastManager _qualityBroadcastManager = null;

	public static void setControlIdArray(String[] idArray) {
		lazyInit();
		_qualityBroadcastManager.onPutGameUIList(idArray);
	}

	public static void onOpenForm() {
		lazyInit();
		_qualityBroadcastManager.onOpenForm();
	}

	/**
	 * Throws so that the class cannot be instantiated, even through reflection.
	 */
	private QualityTesting() {
		throw new AssertionError();
	}

	/**
	 * PlatFromDefine's game activity must be set before the first call; the manager built then
	 * keeps that context for all later calls.
	 */
	private static void lazyInit() {
		if (_qualityBroadcastManager == null) {
			_qualityBroadcastManager = new QualityBroadcastManager(PlatFromDefine.getmGameActivity());
		}
	}

	public static native void getUIList(String[] controlIdList);

	public static native String getText(String controlId);

	public static native String getShowText(String controlId);

	public static native String getName(String controlId);

	public static native int getWidth(String controlId);

	public static native int getHeight(String controlId);

	public static native int getAbsLeft(String controlId);

	public static native int getAbsTop(String controlId);

	public static native float getFPS();

	public static native float getScaleRatio();

}
