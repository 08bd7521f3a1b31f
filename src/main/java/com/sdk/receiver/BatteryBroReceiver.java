/*
 * Only ACTION_BATTERY_CHANGED intents update DeviceInfo; any other action is ignored.
 */
package com.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.sdk.utils.DeviceInfo;

/**
 * 电池状态广播：把剩余电量百分比交给 DeviceInfo
 */
public class BatteryBroReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive( Context context, Intent intent )
	{
		if ( Intent.ACTION_BATTERY_CHANGED.equals( intent.getAction() ) )
		{
			// Missing extras default to level 0 and scale 100, giving 0%.
			int tLevel = intent.getIntExtra( BatteryManager.EXTRA_LEVEL, 0 );
			int tScale = intent.getIntExtra( BatteryManager.EXTRA_SCALE, 100 );
			// Float math keeps fractions: level 45 of scale 50 gives 90.0.
			DeviceInfo.setBattery( tLevel * 100f / tScale );
		}
	}
}
