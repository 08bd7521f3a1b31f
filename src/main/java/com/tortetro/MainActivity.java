/*
 * Launch activity that, once the GL activity is created, registers itself and a main-thread
 * handler with the joint-operation SDK, then starts GCM.
 */
package com.tortetro;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.gl2jni.GL2JNIActivity;
import com.snail.jointoperation.SnailJointOperationSDK;
import com.tortetro.joinutil.abroad.SnailAbroadSDKMain;

/**
 * 启动 Activity（NxGameSystem.onRestartApp 按此类名重启游戏）
 */
public class MainActivity extends GL2JNIActivity
{
	/** GCM sender id (the Google project number) the launcher registers with */
	public static final String GCM_SENDER_ID = "123456789012";

	@Override
	protected void onCreate (Bundle icicle)
	{
		super.onCreate (icicle);
		// Each message this handler gets runs on the main looper and goes to the SDK's default
		// handling.
		SnailJointOperationSDK.setActivity (this, new Handler (getMainLooper ())
		{
			@Override
			public void handleMessage (Message msg)
			{
				SnailJointOperationSDK.defaultHandleMessage (msg);
			}
		});
		SnailAbroadSDKMain.getInstance ().callStartGCM (this, GCM_SENDER_ID, MainActivity.class);
	}
}
