/*
 * Connects the game's native UI query layer to outside listeners through Android broadcasts.
 * Building an instance registers a receiver for the get-UI-list action. That receiver splits the
 * incoming comma-separated control names and hands them to QualityTesting.getUIList.
 * onPutGameUIList sends back a snapshot of each named control, and onOpenForm announces that a
 * form opened.
 */
package com.sdk.qc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.util.ArrayList;

public class QualityBroadcastManager {

	public static final String BROADCAST_NAME_GETUILIST = "com.snailgames.getuilist";
	public static final String BROADCAST_NAME_PUTUILIST = "com.snailgames.putuilist";
	public static final String BROADCAST_NAME_ONOPENFORM = "com.snailgames.thegameopenui";
	private static final Logger LOGGER = LoggerFactory.getLogger(QualityBroadcastManager.class);

	/**
	 * _context is set before registering because registerBoradcastReceiver does nothing while it
	 * is null; a null context leaves the instance unable to send or receive.
	 */
	public QualityBroadcastManager(Context context) {
		_context = context;
		registerBoradcastReceiver(mBroadcastReceiver);
	}

	/**
	 * Each id becomes a QualityGameControl, whose constructor queries native code, so the list
	 * captures the controls at this moment; it travels under the extra key uilist.
	 */
	public void onPutGameUIList(String[] controlId) {
		ArrayList<QualityGameControl> controllist = new ArrayList<QualityGameControl>();

		for (int i = 0; i < controlId.length; i++) {
			controllist.add(new QualityGameControl(controlId[i]));
		}

		Intent intent = new Intent(BROADCAST_NAME_PUTUILIST);

		intent.putParcelableArrayListExtra("uilist", controllist);
		if (_context != null) {
			_context.sendBroadcast(intent);
		}
	}

	public void onOpenForm() {
		Intent intent = new Intent(BROADCAST_NAME_ONOPENFORM);
		if (_context != null) {
			_context.sendBroadcast(intent);
		}
	}

	public void registerBoradcastReceiver(BroadcastReceiver broadcastReceiver) {
		if (_context != null) {
			IntentFilter myIntentFilter = new IntentFilter();
			myIntentFilter.addAction(BROADCAST_NAME_GETUILIST);
			_context.registerReceiver(broadcastReceiver, myIntentFilter);
		}
	}

	private Context _context = null;
	/**
	 * The receiver is static and shared, so each manager that is built registers this same object
	 * with its own context.
	 */
	private static BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String controlIds = intent.getStringExtra("ControlNameList");
			if ((controlIds == null) || controlIds.isEmpty()) {
				QualityTesting.getUIList(new String[] {});
			} else {
				// split drops trailing empty entries: a,b, yields two names, while a,,b yields
				// three, with an empty one in the middle.
				String[] controlIdList = controlIds.split(",");
				QualityTesting.getUIList(controlIdList);
			}
		}
	};
}
